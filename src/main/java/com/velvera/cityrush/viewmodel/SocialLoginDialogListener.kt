/*
 * Handles the answer to a social-login alert: confirming posts the social user to the 1001
 * response, while declining posts the server's user carrying the social credentials.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import listener.AlertCallback

class SocialLoginDialogListener(private val viewModel: UserEnrollmentViewModel, private val user: User, private val response: ObjectBaseModel<User?>) : AlertCallback {
    override fun onButtonClick(isConfirmed: Boolean) {
        if (isConfirmed) {
            viewModel.socialLogin1001Response.postValue(user)
        } else {
            val data = response.data
            // The copy runs only when the response has data, and it changes that data object
            // itself, so the stored response is altered too.
            data?.apply {
                externalUserID = user.externalUserID
                externalAuthToken = user.externalAuthToken
                loginType = user.loginType
                needToMakeSocialLogin = false
            }
            viewModel.userApiResponse.postValue(data!!)
        }
    }
}
