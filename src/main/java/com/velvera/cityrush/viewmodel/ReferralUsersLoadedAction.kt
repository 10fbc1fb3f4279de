/*
 * Clears the referral view model's single progress flag, then posts the loaded referral response
 * to its observers.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.ReferralUser
import com.velvera.cityrush.model.base.ObjectBaseModel

class ReferralUsersLoadedAction(private val viewModel: ReferralViewModel, private val response: ObjectBaseModel<List<ReferralUser>>) {
    fun execute() {
        viewModel.getApiProgress().value = false
        viewModel.referralsListResponse.postValue(response)
    }
}
