/*
 * Fetches the signed-in user's referral list when the view model is created, and sends a generated
 * referral link to the repository to be saved. The fetch runs in viewModelScope, sets the
 * inherited apiProgress flag, and passes each emitted result to ReferralUsersLoadedAction on the
 * main thread. Results from the save are discarded.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvera.cityrush.model.ReferralUser
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.SessionStore
import kotlin.coroutines.CoroutineContext

class ReferralViewModel : BaseViewModel(), CoroutineScope {

    //Online List Data References
    val referralsListResponse =
        MutableLiveData<ObjectBaseModel<List<ReferralUser>>>()
    /**
     * Read-only view of referralsListResponse, for observers.
     */
    val referralListResponse: LiveData<ObjectBaseModel<List<ReferralUser>>>
        get() = referralsListResponse

    init {
        getReferralUsers()
    }

    private fun getReferralUsers() {
        val hashMap = HashMap<String, Any>()
        // With no user or id, the map stays empty and the request is still sent without userId.
        SessionStore.user?.id?.let {
            hashMap["userId"] = SessionStore.user?.id!!
        }
        viewModelScope.launch {
            apiProgress.value = true
            UserRepository
                .getReferralUsers(hashMap, dispatcher)
                .onStart {
                }
                .onCompletion {
                }
                .collect {
                    // The action runs on the main thread, whatever thread the flow emits on.
                    withContext(Dispatchers.Main) {
                        ReferralUsersLoadedAction(this@ReferralViewModel, it).execute()
                    }
                }
        }
    }

    fun savedGeneratedReferralLink(link: String?){
        // A null link is ignored, and nothing is sent when no user is signed in.
        link?.let { link ->
            val hashMap = HashMap<String, Any>()
            SessionStore.user?.let {
                hashMap["userId"] = SessionStore.user?.id!!
                hashMap["referralLink"] = link
                viewModelScope.launch {
                    UserRepository
                        .saveGenerateDReferralLink(hashMap)
                        .collect {}
                }
            }
        }
    }

    /**
     * This is the context the CoroutineScope interface requires, but both launches here use
     * viewModelScope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

}
