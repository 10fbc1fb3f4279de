/*
 * Sends user feedback to the server, stamped with the current user's id, and reports progress and
 * results through the LiveData inherited from BaseViewModel. If the session holds no user, it is
 * first restored from stored preferences. The repository call is then registered with addNewJob,
 * and its callback unpacks the HTTP response.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.GeneralRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import session.PrefsHolder
import session.SessionStore
import kotlin.coroutines.CoroutineContext

class GeneralViewModel : BaseViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * The caller's params map is changed in place by adding userId.
     */
    fun sendFeedback(params: MutableMap<String, Any>) {
        // Load the cached user from the stored preferences when it is not in memory yet
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = gson.fromJson(prefsHolder.prefs.getString("user_details", ""),User::class.java)
        }
        // With no user loaded, the safe call gives null and toString turns it into the text
        // "null", so userId is always set.
        params["userId"] = SessionStore.currentUser?.id.toString()
        // apiProgress becomes true before the request and false as the first step of the callback,
        // whatever the outcome.
        apiProgress.postValue(true)

        addNewJob(
            "sendMessageEstablished",
            GeneralRepository.sendFeedback(params, dispatcher) {
                apiProgress.postValue(false)
                // Success needs both HTTP 200 and a body whose own code is 200; anything else
                // passes the raw response to onError.
                when {
                    it.code() == 200 -> {
                        val m = it.body() as ObjectBaseModel?
                        when {
                            m?.code == 200 -> {
                                // Only a non-null data payload is posted, so a 200 with null data
                                // posts nothing.
                                val data = m.data as BaseModel?
                                data?.let { model -> baseApiResponse.postValue(model) }
                            }
                            else -> {
                                onError(it)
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
