/*
 * Drives a game-time session: one call starts a server-side timer, another ends it, and a
 * self-rescheduling loop polls for time rewards in between. Start and end post their results to
 * LiveData, and the start/stop flag goes to timerStopResponse before the request is sent. Both
 * also set the shared Controller.isCoinGenerateStarted flag, which the polling loop checks on
 * every tick to decide whether to call the server. Each method reads the user id from
 * SessionStore, reloading the cached user from preferences when it is absent. Failures are written
 * into the inherited errorMap and published through apiErrorMulti.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.TimerModel
import com.velvera.cityrush.model.User
import com.velvera.cityrush.network.parser.CoinUpdates
import com.velvera.cityrush.network.repository.GameTimeSpentRepository
import com.velvera.cityrush.ui.base.GameTimeSpentManagementActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import session.PrefsHolder
import session.SessionStore

class RewardManagementViewModel : BaseViewModel() {
    var onTimerStart = MutableLiveData<TimerModel>()
        private set

    var onEndStart = MutableLiveData<TimerModel>()
        private set

    var onTimeReward = MutableLiveData<CoinUpdates>()
        private set

    /**
     * Set to false by startTimerAPI and true by endTimerAPI; it is posted before the network call,
     * so observers see the switch even if the request fails.
     */
    private var onTimerStop = MutableLiveData<Boolean>()

    fun startTimerResponse() = onTimerStart

    fun endTimerResponse() = onEndStart

    /**
     * Returns the same LiveData object as onTimeReward, not a copy, so observers of either see the
     * same values.
     */
    val timeRewardResponse get() = onTimeReward

    val timerStopResponse get() = onTimerStop

    fun startTimerAPI() {
        onTimerStop.postValue(false)
        // getTimeRewardAPI reads this flag on each tick, so rewards are only requested after this
        // point.
        Controller.isCoinGenerateStarted = true
        // Clears the inherited progress and error maps so errors from an earlier call are not
        // posted again with this one.
        progressMap.clear()
        errorMap.clear()

        val request: HashMap<String, Any> = HashMap<String, Any>()
        // Load the cached user from preferences when it is not yet in memory
        if (SessionStore.cachedUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.cachedUser =
                gson.fromJson(prefsHolder.preferences.getString("user_details", ""), User::class.java)
        }
        // If no user could be loaded, the request is sent with an empty userId rather than being
        // skipped.
        val userId = SessionStore.cachedUser?.id ?: ""
        request["userId"] = userId
        // The job is registered under the key "startTimer" with the inherited addNewJob.
        addNewJob("startTimer", viewModelScope.launch(dispatcher) {
            GameTimeSpentRepository.startTimer(request, dispatcher)
                .catch { e ->
                    e.message.also { errorMap["startTimer"] = it }
                    apiErrorMulti.postValue(errorMap)
                }.collect {
                    // A non-200 response is dropped silently here, while endTimerAPI reports it as
                    // an error.
                    if (it?.code == 200) {
                        onTimerStart.postValue(it.data)
                    }
                }

        })
    }

    fun endTimerAPI() {
        onTimerStop.postValue(true)
        // Clearing the flag makes later polling ticks skip the reward request, but the loop keeps
        // rescheduling.
        Controller.isCoinGenerateStarted = false
        progressMap.clear()
        errorMap.clear()

        val request: HashMap<String, Any> = HashMap<String, Any>()
        // Load the cached user from preferences when it is not yet in memory
        if (SessionStore.cachedUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.cachedUser =
                gson.fromJson(prefsHolder.preferences.getString("user_details", ""), User::class.java)
        }
        val userId = SessionStore.cachedUser?.id ?: ""
        request["userId"] = userId
        addNewJob("endTimer", viewModelScope.launch(dispatcher) {
            GameTimeSpentRepository.endTimer(request, dispatcher)
                .catch { e ->
                    e.message.also { errorMap["endTimer"] = it }
                    apiErrorMulti.postValue(errorMap)
                }.collect {
                    if (it?.code == 200) {
                        onEndStart.postValue(it.data)
                    } else {
                        // The server's message is stored under "endTimer"; if the response itself
                        // is null, the stored value is null.
                        it?.message.also { errorMap["endTimer"] = it }
                        apiErrorMulti.postValue(errorMap)
                    }
                }
        })
    }

    /**
     * Polls once per REFRESH_INTERVAL: it optionally fetches rewards, waits, calls itself to start
     * the next tick in a new coroutine, then cancels its own scope.
     */
    fun getTimeRewardAPI(stateMaster: List<State>) {
        // This scope is separate from viewModelScope, so only the inner request job is tied to the
        // ViewModel.
        CoroutineScope(dispatcher).launch {
            if (Controller.isCoinGenerateStarted) {
                val request: HashMap<String, Any> = HashMap<String, Any>()
                request["userId"] = SessionStore.getUser()?.id.toString()
                // gameId falls back to an empty string when the user has no currentWorldGameId.
                request["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""

                addNewJob("getTimeReward", viewModelScope.launch(dispatcher) {
                    GameTimeSpentRepository.getTimeReward(request, dispatcher)
                        .catch {}
                        .flatMapConcat {
                            if (it?.code == 200) {
                                // Local states are only updated when a state list was supplied and
                                // the response has data.
                                if (stateMaster.isNotEmpty() && it.data != null) {
                                    // Load the cached user from preferences when it is not yet in memory
                                    if (SessionStore.cachedUser == null) {
                                        val gson = Gson()
                                        if (PrefsHolder.instance == null) {
                                            PrefsHolder.instance = PrefsHolder()
                                        }
                                        val prefsHolder = PrefsHolder.instance!!
                                        SessionStore.cachedUser = gson.fromJson(
                                            prefsHolder.preferences.getString("user_details", ""),
                                            User::class.java
                                        )
                                    }
                                    val currentWorldId = SessionStore.cachedUser?.currentWorldId
                                    // Keeps only the states whose worldId matches the user's
                                    // current world, using a case-sensitive comparison.
                                    val worldList = stateMaster.filter { state ->
                                        state.worldId.equals(currentWorldId, false)
                                    }
                                    val currentWorld = it.data?.currentWorld
                                    worldList.forEach { state ->
                                        val matchState =
                                            currentWorld?.states?.find { sState ->
                                                sState.stateId != null && sState.stateId == state.stateId
                                            }
                                        // States already open are never overwritten; only closed
                                        // ones take the server's data when their stateIds match.
                                        if (matchState != null && !state.isOpen)
                                            state.updateUserData(matchState)
                                    }
                                }
                                // Passes the response downstream unchanged; non-200 responses
                                // become null, so the collector posts nothing.
                                flowOf(it)
                            } else {
                                flowOf(null)
                            }
                        }
                        .collect {
                            if (it?.code == 200 && it.data != null) {
                                onTimeReward.postValue(it.data)
                            }
                        }
                })
            }
            // The wait and the rescheduling run whether or not the flag is set, so polling
            // continues after the timer ends.
            delay(GameTimeSpentManagementActivity.REFRESH_INTERVAL)
            getTimeRewardAPI(stateMaster)
            // Cancels the current scope after the next tick has been launched, so each tick's
            // coroutine ends once it has scheduled its successor.
            cancel()
        }
    }
}
