/*
 * Fetches the signed-in user's notifications and exposes them as read-only LiveData, beside the
 * progress and error signals from BaseViewModel. getNotifications builds a userId map and raises
 * apiProgress. It then registers the repository call under a named job, and that job's callback
 * posts either the list or an error.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvera.cityrush.model.Notification
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.GeneralRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import session.SessionStore
import kotlin.coroutines.CoroutineContext

class NotificationViewModel : BaseViewModel(), CoroutineScope {
    
    private val _notificationApiResponse = MutableLiveData<List<Notification>?>()
    val notificationApiResponse: LiveData<List<Notification>?> get() = _notificationApiResponse

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default


    fun getNotifications() {
        val map = HashMap<String, Any>()
        // Without a session user or user id the request is skipped entirely, so apiProgress is
        // never raised.
        if (SessionStore.getUser() == null) return
        val id = SessionStore.getUser()?.id ?: return
        map["userId"] = id
        apiProgress.postValue(true)
        addNewJob(
            "getUserNotificationsEstablished",
            GeneralRepository.getNotifications(map, dispatcher) {
                apiProgress.postValue(false)
                when {
                    it.code() == 200 -> {
                        val m = it.body() as ObjectBaseModel?
                        when {
                            m?.code == 200 -> {
                                // A null data payload is posted as null to observers.
                                _notificationApiResponse.postValue(m.data as List<Notification>?)
                            }
                            else -> {
                                // This branch differs from the HTTP failure branch: it passes only
                                // the body's message text to onError, and nothing at all when that
                                // message is null.
                                val responseError: BaseModel? = it.body() as ObjectBaseModel?
                                responseError?.message?.let { error -> onError(error) }
                            }
                        }
                    }
                    else -> {
                        onError(it)
                    }
                }
            }
        )
    }

}
