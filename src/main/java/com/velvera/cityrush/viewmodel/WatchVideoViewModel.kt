/*
 * Requests reward-video eligibility and rewards for the signed-in user through UserRepository and
 * publishes the results as LiveData. Each public method builds a map holding the user's id, wraps
 * the request in a job passed to addNewJob under a fixed name, and posts the outcome to
 * userResponse, onRewardReceived or onCanWatchRewardVideoAck. Flow-based calls set apiProgress
 * while they run and post the server message to apiError when the reply is not code 200. getUser
 * and watchDailyVideo also write new values onto the stored session user and save it back through
 * SessionStore.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvera.cityrush.model.CanWatchVideoResponse
import com.velvera.cityrush.model.EarnCoins
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.repository.UserRepository
import session.PrefsHolder
import session.SessionStore
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

class WatchVideoViewModel : BaseViewModel(), CoroutineScope {
    private val userApiResponse = MutableLiveData<User>()
    private val userRewardAck = MutableLiveData<EarnCoins>()

    /**
     * Hands out the backing MutableLiveData itself, so observers receive the same object that
     * watchDailyVideo posts to.
     */
    val onRewardReceived: MutableLiveData<EarnCoins>
        get() = userRewardAck

    /**
     * Required by CoroutineScope; the launches in this class use viewModelScope or MainScope
     * rather than this context.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Both getUser and the two video-reward methods post to this one LiveData, so an observer
     * cannot tell which call produced a value.
     */
    val userResponse: MutableLiveData<User>
        get() = userApiResponse


    private val onCanWatchVideoResponse = MutableLiveData<ObjectBaseModel<CanWatchVideoResponse>>()

    fun onCanWatchRewardVideoAck(): MutableLiveData<ObjectBaseModel<CanWatchVideoResponse>> {
        return onCanWatchVideoResponse
    }


    fun getUser() {
        // Returns without sending a request when there is no session user.
        if (SessionStore.getUser() == null) return

        val map = HashMap<String, Any>()
        map["userId"] = SessionStore.getUser()?.id ?: ""

        // The callback checks two codes: the transport status from response.code() and the body's
        // own code field, and either one failing goes to onError.
        addNewJob("getUser", UserRepository.getUser(map, dispatcher) { response ->
            if (response.code() == 200) {
                val decodeResponse = response.body()
                if (decodeResponse != null && decodeResponse.code == 200) {
                    // Updates the stored user object field by field instead of replacing it, so
                    // fields missing from the reply keep their old values. For example, a reply
                    // with a null currentCoins sets the user's coins to 0.0.
                    val user: User? = SessionStore.getUser()
                    user?.name = decodeResponse.data?.name
                    user?.image = decodeResponse.data?.image
                    user?.currentCoins = decodeResponse.data?.currentCoins ?: 0.0
                    user?.userBalance = decodeResponse.data?.userBalance ?: 0.0
                    user?.referralTextInfo = decodeResponse.data?.referralTextInfo
                    user?.notifyChange()
                    SessionStore.saveUser(user)
                    // Posts the reply's data, not the merged session user.
                    userApiResponse.postValue(decodeResponse.data)
                } else onError(response)
            } else onError(response)
        })

    }

    fun canWatchDailyVideo() {
        val map = HashMap<String, Any>()
        // Load the stored user from preferences when it is not cached yet
        if (SessionStore.cachedUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.cachedUser = gson.fromJson(prefsHolder.preferences.getString("user_details", ""), User::class.java)
        }
        map["userId"] = SessionStore.cachedUser?.id ?: ""
        addNewJob(
            "canWatchVideo", MainScope().launch {
                // If the flow throws, the error is caught and nothing is posted to the eligibility
                // LiveData or to apiError.
                UserRepository.canWatchVideoForReward(map, dispatcher)
                    .onStart { apiProgress.postValue(true) }
                    .onCompletion { apiProgress.postValue(false) }
                    .catch { it.message }
                    .collect { data -> onCanWatchVideoResponse.postValue(data) }
            })
    }



    fun watchDailyVideo() {
        if (SessionStore.getUser() == null) return

        val map = HashMap<String, Any>()
        map["userId"] = SessionStore.getUser()?.id ?: ""
        addNewJob(
            "getPresentReward", viewModelScope.launch {
                UserRepository.watchDailyRewardVideo(map, dispatcher)
                    .onStart { apiProgress.postValue(true) }
                    .onCompletion { apiProgress.postValue(false) }
                    .catch { it.message }
                    .collect { data ->
                        if (data != null && data.code == 200) {
                            // Coins change only when the reply includes credits, but the reward
                            // data is posted either way.
                            if (data.data != null) {
                                val credits = data.data?.credits
                                val user = SessionStore.getUser()
                                if (credits != null) {
                                    user?.currentCoins = credits
                                    SessionStore.saveUser(user)
                                }
                                userRewardAck.postValue(data.data)
                            }
                        }else{
                            // Also runs when data is null, which posts a null message.
                            apiError.postValue(data?.message)
                        }

                    }
            })

    }


    fun watchVideoForDoubleCoins() {
        val map = HashMap<String, Any>()

        // Load the stored user from preferences when it is not cached yet
        if (SessionStore.cachedUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.cachedUser = gson.fromJson(prefsHolder.preferences.getString("user_details", ""), User::class.java)
        }
        map["userId"] = SessionStore.cachedUser?.id ?: ""

        addNewJob(
            "watchVideoForDoubleCoins", viewModelScope.launch {
                UserRepository.watchVideoForDoubleCoins(map, dispatcher)
                    .onStart { apiProgress.value = true }
                    .onCompletion { apiProgress.value = false }
                    .catch { it.message }
                    .collect { data ->
                        if (data != null && data.code == 200) {
                            // Unlike getUser, this posts the returned user without writing it into
                            // SessionStore.
                            data.data?.let {
                                userApiResponse.postValue(it)
                            }
                        } else {
                            apiError.postValue(data?.message)
                        }
                    }
            }
        )
    }


    /**
     * Follows the same steps as watchVideoForDoubleCoins, but calls the keep-rating endpoint under
     * its own job name.
     */
    fun watchVideoToKeepRating() {
        val map = HashMap<String, Any>()

        // Load the stored user from preferences when it is not cached yet
        if (SessionStore.cachedUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.cachedUser = gson.fromJson(prefsHolder.preferences.getString("user_details", ""), User::class.java)
        }
        map["userId"] = SessionStore.cachedUser?.id ?: ""
        addNewJob(
            "watchVideoToKeepRating", viewModelScope.launch {
                UserRepository.watchVideoToKeepRating(map, dispatcher)
                    .onStart { apiProgress.value = true }
                    .onCompletion { apiProgress.value = false }
                    .catch { it.message }
                    .collect { data ->
                        if (data != null && data.code == 200) {
                            data.data?.let {
                                userApiResponse.postValue(it)
                            }
                        }else{
                            apiError.postValue(data?.message)
                        }
                    }
            }
        )
    }


}
