/*
 * Stamps the server's user with the social login's external ID, auth token and login type, clears
 * needToMakeSocialLogin, and posts it as the enrollment result, or posts null when the response
 * has no data.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel

class UserAssociationAction(
    private val response: ObjectBaseModel<User>,
    private val user: User,
    private val viewModel: UserEnrollmentViewModel
) {
    fun execute() {
        val data = response.data
        data?.apply {
            externalUserID = user.externalUserID
            externalAuthToken = user.externalAuthToken
            loginType = user.loginType
            needToMakeSocialLogin = false
        }
        viewModel.userApiResponse.postValue(data)
    }
}
