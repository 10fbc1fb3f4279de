/*
 * Ties the activity's visible lifetime to time-spent tracking through RewardManagementViewModel.
 * onCreate builds the view model and registers the lifecycle-bound observers, then requests a time
 * reward. It also sets the shared refresh interval from the user config saved in PrefsHolder.
 * After that, onStart and onStop start and end the timer through the API. Coin updates are applied
 * only while Controller.isCoinGenerateStarted is true, and that flag is set during setup.
 */
package com.velvera.cityrush.ui.base

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.TimerModel
import com.velvera.cityrush.model.UserConfig
import com.velvera.cityrush.network.parser.CoinUpdates
import com.velvera.cityrush.viewmodel.RewardManagementViewModel
import com.google.gson.Gson
import session.PrefsHolder

abstract class GameTimeSpentManagementActivity : NavigationActivity() {

    companion object {
        /**
         * This interval lives in the companion object, so every instance shares it and the last
         * onCreate decides its value.
         */
        var REFRESH_INTERVAL: Long = 15_000L
    }

    private var mViewModel: RewardManagementViewModel? = null
    var stateData: ArrayList<State>? = null
    var cityData: ArrayList<City>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance!!
        // Gson returns null for the empty default string, so a missing config gives
        // intervalSeconds 1, which sets the interval to 1000 ms rather than leaving 15000.
        val config = Gson().fromJson(
            prefsHolder.prefs.getString("user_config", ""),
            UserConfig::class.java
        )
        val intervalSeconds = config?.timeForCallApiInSeconds ?: 1
        val intervalMs = (intervalSeconds * 1000).toLong()
        // A configured value of 30 seconds gives 30000 ms; zero or a negative number leaves the
        // earlier interval in place.
        if (intervalMs > 0L) REFRESH_INTERVAL = intervalMs
    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun onStop() {
        endTimer()
        super.onStop()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this)[RewardManagementViewModel::class.java]
        // The observer properties are initialised during construction, before onCreate calls this
        // method, so they are never null here.
        mViewModel?.startTimerResponse()?.observe(this, onStartTimer)
        mViewModel?.endTimerResponse()?.observe(this, onEndTimer)
        mViewModel?.timeRewardResponse?.observe(this, onCoinUpdates)
        mViewModel?.timerStopResponse?.observe(this, onTimerStop)
        enableFallbackMatchPolling()
    }

    private val onCoinUpdates = Observer<CoinUpdates?> { data ->
        data?.let {
            if (Controller.isCoinGenerateStarted) {
                // A missing currentWorld turns into 0.0 coins and world key 0 before the values
                // are passed to updateUsersCurrentWorldCoins.
                val coinCredit = it.currentWorld?.worldCoins?.toDouble() ?: 0.0
                val worldId = it.currentWorld?.worldKey ?: 0
                updateUsersCurrentWorldCoins(
                    coinCredit,
                    it.credits,
                    it.userBalance,
                    it.coinsPerSecond,
                    it.percentOfMinCashOut,
                    worldId
                )
            }
        }
    }

    private val onTimerStop = Observer<Boolean> { }
    private val onStartTimer = Observer<TimerModel?> { }
    private val onEndTimer = Observer<TimerModel?> { }

    /**
     * Marks coin generation as started and requests the time reward for the current state list
     */
    private fun enableFallbackMatchPolling() {
        Controller.isCoinGenerateStarted = true
        // When this runs from onCreate, stateData has usually not been set yet, and in that case
        // an empty list is sent.
        mViewModel?.getTimeRewardAPI(stateData ?: ArrayList())
    }

    /**
     * Starts the time spent count
     */
    private fun startTimer(){
        mViewModel?.startTimerAPI()
    }


    /**
     * Ends the time spent count
     */
    private fun endTimer(){
        // onStop calls this before super.onStop, so the end request is issued while the activity
        // is still in its started state.
        mViewModel?.endTimerAPI()
    }

}
