/*
 * Runs one of two background jobs, picked by which constructor built it. The first fetches a JSON
 * document from a URL, stores the string under a given key into a shared holder, then signals a
 * condition so a waiting thread can continue. The second gathers the device's VPN and connectivity
 * state and the IP address, and hands them with the caller's values to a view model. The fields
 * are shared by both modes with mode-specific types, so run casts them according to mode.
 */
package app.auth2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.AdsBootstrap
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONObject

class AuthTask : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                // The cast holds because only the first constructor sets mode 0, and it always
                // stores a URL as target.
                val connection = (target as URL).openConnection() as HttpURLConnection
                try {
                    try {
                        // The whole body is read as UTF-8 text before parsing; a missing key does
                        // not throw, so only network or JSON parse errors reach the catch.
                        val response =
                            BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).readText()
                        connection.inputStream.close()
                        (result as kotlin.jvm.internal.Ref.ObjectRef<String>).element =
                            JSONObject(response).optString(kid)
                    } catch (exception: Exception) {
                        // Failures are only logged, and the holder keeps whatever value it had
                        // before the call.
                        Log.d(OpenIdKeyFetcher::class.java.name, exception.message ?: "Error getting public key")
                    }
                } finally {
                    // Disconnect and the signal sit in finally so a waiter is released even when
                    // reading or parsing throws.
                    connection.disconnect()
                    // Wakes the thread waiting for the key lookup, also when it failed
                    (lockOrRef as ReentrantLock).withLock {
                        // Signal wakes a single waiter and must be called while the lock is held,
                        // which withLock provides.
                        val condition = conditionOrRef as Condition
                        condition.signal()
                    }
                }
                return
            }
            else -> {
                // In this branch result carries the view model and target carries the activity, as
                // set by the second constructor.
                val activity = target as FragmentActivity
                val attributesViewModel = result.element as AttributesViewModel
                val userId: String = AdsBootstrap.userId
                val connectivityManager =
                    activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A VPN counts as active if any known network, not only the default one, reports
                // VPN transport; a network with null capabilities counts as no VPN.
                val isVpnActive = connectivityManager.allNetworks.any { network ->
                    connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                }
                // Null kid is replaced before the call so the view model always receives a
                // non-null value.
                val kidValue = kid ?: ""
                val isNetworkConnected = AdsBootstrap.isNetworkConnected(activity)
                val countryCode = (lockOrRef as kotlin.jvm.internal.u).b
                val ipAddress = AdsBootstrap.getIpAddress2(activity)
                val womanDobWithinRange = (conditionOrRef as kotlin.jvm.internal.u).b
                // All seven values are collected afresh on every run; nothing is cached between
                // runs.
                attributesViewModel.sendForegroundStatus(userId, isVpnActive, kidValue, isNetworkConnected,
                    countryCode, ipAddress, womanDobWithinRange
                )
            }
        }
    }

    private val target: Any
    private val result: kotlin.jvm.internal.Ref.ObjectRef<*>
    private val kid: String?
    private val lockOrRef: Any
    private val conditionOrRef: Any
    /**
     * Set to 0 or 1 by the constructors; run's else branch treats any non-zero value as the status
     * report.
     */
    private var mode: Int


    /**
     * Key-lookup constructor: result receives the value stored under kid, and lock and condition
     * are the pair that run signals on completion.
     */
    constructor(openIdKeyUrl: URL,
        result: kotlin.jvm.internal.Ref.ObjectRef<*>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition) {
        this.mode = 0
        this.target = openIdKeyUrl
        this.result = result
        this.kid = kid
        this.lockOrRef = lock
        this.conditionOrRef = condition
    }

    /**
     * Status-report constructor: kid may be null, and the last two holders are only read, never
     * written.
     */
    constructor(attributesViewModel: kotlin.jvm.internal.Ref.ObjectRef<AttributesViewModel>,
        activity: FragmentActivity,
        kid: String?,
        lockOrRef: kotlin.jvm.internal.u,
        conditionOrRef: kotlin.jvm.internal.u) {
        this.mode = 1
        this.result = attributesViewModel
        this.target = activity
        this.kid = kid
        this.lockOrRef = lockOrRef
        this.conditionOrRef = conditionOrRef
    }
}
