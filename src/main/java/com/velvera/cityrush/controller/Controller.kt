/*
 * Sets up the application: it installs MultiDex, publishes itself as a process-wide singleton, and
 * starts analytics, Branch and the ad SDKs in onCreate. As a ProcessLifecycleOwner observer, it
 * clears wasMonetizationInitialized whenever the whole app moves to the foreground or background.
 * The companion also holds shared flags and StateFlows derived from GamePlayViewModel streams.
 */
package com.velvera.cityrush.controller

import android.content.Context
import android.support.multidex.MultiDex
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.facebook.ads.AudienceNetworkAds
import com.facebook.appevents.AppEventsLoggerImpl
import com.velvera.cityrush.viewmodel.GamePlayViewModel
import com.velvera.withdrawfunds.controller.LibController

import app.ui.CurrentActivityTracker
import app.ads.AdsBootstrap

import io.branch.referral.Branch

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import unnamed.AppInit

class Controller : LibController(), LifecycleEventObserver {

    private var activityLifeCycle: CurrentActivityTracker =
        CurrentActivityTracker()
    private var mCalendar: Calendar
    var wasMonetizationInitialized: Boolean = false

    companion object {
        /**
         * This is set only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Controller

        @JvmName("controllerInstance")
        fun getInstance(): Controller = instance

        var isCoinGenerateStarted = false
        var isFeedbackShown = false

        /**
         * WhileSubscribed collects the upstream only while something observes it, and Init is the
         * value seen until the first emission.
         */
        val observerStateMasterDataFlowState = GamePlayViewModel
            .stateMasterDataStateFlow
            .stateIn(
                CoroutineScope(Dispatchers.IO),
                SharingStarted.WhileSubscribed(),
                GamePlayViewModel.MasterDataState.Init()
            )

        val observerCityMasterDataFlowState = GamePlayViewModel
            .cityMasterDataStateFlow
            .stateIn(
                CoroutineScope(Dispatchers.IO),
                SharingStarted.WhileSubscribed(),
                GamePlayViewModel.CityMasterDataState.Init()
            )

        var numberOfActionToOpenAppOfferDialog = 1

    }

    init {
        // The calendar uses UTC, so millisecond times passed to setCalenderTime map to calendar
        // fields without the device's time-zone offset.
        mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    }

    fun getCalendar(): Calendar {
        return mCalendar
    }

    fun setCalenderTime(time: Long) {
        mCalendar.setTimeInMillis(time)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The flag is cleared on both start and stop, so monetization setup counts as
                // pending again after every foreground or background transition.
                wasMonetizationInitialized = false

                Log.e("Application", "onMoveToForeground")
            }

            Lifecycle.Event.ON_STOP -> {
                wasMonetizationInitialized = false
                Log.e("Application", "onMoveToBackground")
            }

            else -> {
                // no-op
            }
        }
    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed right after the base context attaches, before any class from a
        // secondary dex is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // The instance is assigned first so that the SDK setup below and any later code can reach
        // the singleton.
        instance = this
        AppInit.Setup.initialize(this)
        AppEventsLoggerImpl.activateApp(this, null)
        Branch.enableLogging()
        Branch.getAutoInstance(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(activityLifeCycle)
        // Referencing the object forces its initialization at this point.
        AdsBootstrap
        AudienceNetworkAds.initialize(this)
    }
}
