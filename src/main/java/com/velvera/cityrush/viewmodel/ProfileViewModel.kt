/*
 * Updates the user's profile fields and uploads a profile photo, each as a named job. Each
 * request's progress is tracked under its own key in the shared progressMap. Both calls set their
 * key to true and post the whole map before the request, then set it false and repost when the
 * callback arrives, so observers can tell the two requests apart. A profile update is posted to
 * userApiResponse, while a photo upload writes the new image into the stored session user.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.UserRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import session.PrefsHolder
import session.SessionStore
import kotlin.coroutines.CoroutineContext

class ProfileViewModel : BaseViewModel(), CoroutineScope {

    private val _userApiResponse = MutableLiveData<User?>()
    val userApiResponse: LiveData<User?> get() = _userApiResponse

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Loads the user from preferences first if needed, then adds userId to the caller's map; a
     * missing user yields the text "null".
     */
    fun updateUserProfile(params: MutableMap<String, Any>) {
        // Load the cached user from the stored preferences when it is not in memory yet
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = gson.fromJson(prefsHolder.prefs.getString("user_details", ""),User::class.java)
        }
        params["userId"] = SessionStore.currentUser?.id.toString()
        // The same key is the job name passed to addNewJob below.
        progressMap["changeUserFieldEstablished"] = true
        apiProgressMulti.postValue(progressMap)

        addNewJob(
            "changeUserFieldEstablished",
            UserRepository.updateUserProfile(params, dispatcher) {
                progressMap["changeUserFieldEstablished"] = false
                apiProgressMulti.postValue(progressMap)
                when {
                    it.code() == 200 -> {
                        val m = it.body() as ObjectBaseModel?
                        when {
                            m?.code == 200 -> {
                                // The result is only posted; the session user is not updated here.
                                _userApiResponse.postValue(m.data as User?)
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

    /**
     * params is handed to the repository unchanged, and the caller decides what the string holds.
     */
    fun uploadUserProfilePhoto(params: String) {
        progressMap["uploadUserPhotoEstablished"] = true
        apiProgressMulti.postValue(progressMap)

        addNewJob(
            "uploadUserPhotoEstablished",
            UserRepository.uploadUserProfilePhoto(params, dispatcher) {
                progressMap["uploadUserPhotoEstablished"] = false
                apiProgressMulti.postValue(progressMap)
                when {
                    it.code() == 200 -> {
                        val m = it.body() as ObjectBaseModel?
                        when {
                            // Body code 200 or 201 counts as success here, while updateUserProfile
                            // accepts only 200.
                            m?.code == 200 || m?.code == 201 -> {
                                val user = SessionStore.getUser()
                                if (user != null) {
                                    // If data carries no image, the user's image becomes null.
                                    user.image = (m?.data as User?)?.image
                                }
                                // Called with null when there is no session user.
                                SessionStore.saveUser(user)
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
