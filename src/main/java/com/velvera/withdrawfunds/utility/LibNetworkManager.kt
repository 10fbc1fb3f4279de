/*
 * Tracks whether the device can reach the internet and publishes CONNECTED, DISCONNECTED or
 * RECONNECTED as live data. While it has an active observer, a platform network callback is
 * registered. Each availability or loss event triggers a TCP probe 300 ms later, run on the IO
 * dispatcher. The probe's result is merged with the last known state kept on LibController and
 * posted only when it differs. A failed probe reschedules itself through RetryConnectionCheck, and
 * networkState() lets callers force a probe and wait for it.
 */
package com.velvera.withdrawfunds.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MediatorLiveData

import com.velvera.withdrawfunds.controller.LibController

import java.net.InetSocketAddress
import java.net.Socket

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LibNetworkManager() : MediatorLiveData<LibNetworkManager.NetworkState>(), CoroutineScope {
    private var manager: ConnectivityManager =
        LibController.getInstance()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One callback object is kept so that onInactive unregisters exactly the instance that
     * onActive registered.
     */
    private val libraryNetworkCallback = ConnectivityCallback()
    /**
     * Set while a probe is in flight, so concurrent checkLibraryConnection calls return early
     * instead of launching a second probe; it is cleared in the probe's finally block.
     */
    private var connecting = false
    /**
     * The most recently launched probe; networkState() joins it to wait for a result.
     */
    private var backgroundJob: Job? = null

    init {
        // Starts the shared state at DETECTING, so the first successful probe yields CONNECTED
        // rather than RECONNECTED.
        LibController.getInstance()?.libraryPreviousNetworkState = NetworkState.DETECTING
    }

    private fun addNetworkRequest() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        manager.registerNetworkCallback(request, libraryNetworkCallback)

        // Reads the active network right away, so a value is posted as soon as an observer
        // attaches, without waiting for a callback.
        checkCapabilities()
    }

    private fun checkCapabilities() {
        val activeNetwork = manager.activeNetwork
        val capabilities = manager.getNetworkCapabilities(activeNetwork)
        // Requires VALIDATED, not just INTERNET; when there is no active network, capabilities is
        // null and the result is false.
        val isConnected: Boolean = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

        postValue(getLibraryUpdateNetworkState(isConnected))
    }

    /**
     * Derives the new state from the probe result and the previous state stored on LibController,
     * then stores it back. For example, a sequence of DISCONNECTED then a success gives
     * RECONNECTED, and the next success gives CONNECTED, because the previous state is then
     * RECONNECTED rather than DISCONNECTED.
     */
    private fun getLibraryUpdateNetworkState(isConnected: Boolean): NetworkState {
        val state: NetworkState

        when {
            isConnected -> {
                if (LibController.getInstance()?.libraryPreviousNetworkState == NetworkState.DISCONNECTED) {
                    state = NetworkState.RECONNECTED
                    LibController.getInstance()?.libraryPreviousNetworkState = NetworkState.RECONNECTED
                } else {
                    state = NetworkState.CONNECTED
                    LibController.getInstance()?.libraryPreviousNetworkState = NetworkState.CONNECTED
                }
            }

            else -> {
                state = NetworkState.DISCONNECTED
                LibController.getInstance()?.libraryPreviousNetworkState = NetworkState.DISCONNECTED
            }
        }

        return state
    }

    inner class ConnectivityCallback() : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.e("ConnectivityManager", "Active connection")
            // Waits 300 ms on the main thread, then checks reachability with a real connection
            // instead of trusting the callback alone.
            Handler(Looper.getMainLooper()).postDelayed({
                checkLibraryConnection()
            }, 300)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.e("ConnectivityManager", "Lost active connection")
            Handler(Looper.getMainLooper()).postDelayed({
                checkLibraryConnection()
            }, 300)
        }
    }

    enum class NetworkState {
        CONNECTED,
        DISCONNECTED,
        RECONNECTED,
        DETECTING
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun onActive() {
        super.onActive()
        addNetworkRequest()
    }

    override fun onInactive() {
        super.onInactive()
        // Only the platform callback is removed here; a probe or retry that has already started
        // continues and may still post a value.
        manager.unregisterNetworkCallback(libraryNetworkCallback)
    }

    //do not send duplicate values,
    // so the status will be updated only if the status is changed
    override fun postValue(value: NetworkState?) {
        if (this.value == value) {
            return
        }
        super.postValue(value)
    }

    /**
     * The current state for a request about to be sent. While nothing confirms a connection (no
     * observer keeps the callback registered), it probes now and waits for the probe. RECONNECTED
     * counts as CONNECTED here.
     */
    fun networkState(): NetworkState {
        var state = LibController.getInstance()?.libraryPreviousNetworkState
        if (state != NetworkState.CONNECTED && state != NetworkState.RECONNECTED) {
            // If a probe is already running, this call returns at once, and the join below waits
            // for that probe instead.
            checkLibraryConnection()
            // Blocks the calling thread until the probe finishes, which can take up to about the
            // 1500 ms connect timeout.
            runBlocking { backgroundJob?.join() }
            state = LibController.getInstance()?.libraryPreviousNetworkState
        }
        return if (state == NetworkState.RECONNECTED) NetworkState.CONNECTED else state ?: NetworkState.DETECTING
    }

    @Synchronized
    fun checkLibraryConnection() {
        if (connecting) {
            return
        }
        connecting = true
        // Cancels an older probe that is still active, so backgroundJob only ever refers to the
        // newest launch.
        if (backgroundJob?.isActive == true) {
            backgroundJob?.cancel()
        }
        // MainScope supplies the parent job, but coroutineContext replaces its dispatcher with IO,
        // so the socket work stays off the main thread.
        backgroundJob = MainScope().launch(coroutineContext) {
            var success = false
            try {
                // Reachability probe: open a TCP connection to a public DNS server (a setting
                // points it elsewhere)
                val socket = Socket()
                // The connection attempt is capped at 1500 ms, and the defaults apply when the
                // system properties are unset.
                socket.connect(InetSocketAddress(System.getProperty("cityrush.probe.host", "8.8.8.8"), Integer.getInteger("cityrush.probe.port", 53)), 1500)
                success = socket.isConnected
                socket.close()
            } catch (e: Exception) {
                e.printStackTrace()
                success = false
            } finally {
                // Cleared before posting, so a check triggered by the new state or by the retry is
                // not ignored.
                connecting = false
                postValue(getLibraryUpdateNetworkState(success))
                // A failed probe schedules another one on the main thread 2.5 s later, so failures
                // keep retrying until a probe succeeds.
                if (!success) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        RetryConnectionCheck(this@LibNetworkManager).invoke()
                    }, 2500)
                }
            }
        }
    }
}
