/*
 * Reports the active network's connection type as a short string by reading NetworkCapabilities
 * from ConnectivityManager. Only a network that has both the internet and the validated capability
 * is classified. Transports are tested in a fixed order and the first match wins. Any case left
 * unclassified returns "Undetermined".
 */
package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.draratix.android.sdk.utility.DraraTixLog

/**
 * Network connection info that can be used to determine the type of connection
 * on the user's device.
 */
class NetworkConnectionInfo(private val context: Context) {
    /**
     * Determine the connection type of the user's device.
     *
     * For cellular connections that are not roaming, the network subtype name
     * is returned, for example: UMTS, HSDPA, EDGE, etc.
     */
    fun getConnectionType(): String {
        var connection: String? = null
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

        // Null when the ConnectivityManager service is unavailable or there is no active network,
        // which skips classification entirely.
        val networkCapabilities = connectivityManager?.run {
            getNetworkCapabilities(activeNetwork)
        }

        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            when {
                // Order matters: a network with several transports, such as a VPN running over
                // Wi-Fi, reports the first one tested, here WIFI.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    connection = "WIFI"
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)
                    // A roaming cellular connection reports "roaming" instead of its subtype name.
                    if (telephonyManager?.isNetworkRoaming == true) {
                        connection = "roaming"
                    } else {
                        // The subtype comes from activeNetworkInfo; a null result leaves
                        // connection null, which becomes "Undetermined" below.
                        val subType = connectivityManager?.activeNetworkInfo?.subtypeName
                        connection = subType
                    }
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                    connection = "Bluetooth"
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    connection = "Ethernet"
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    connection = "VPN"
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                    connection = "Wifi Aware"
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> {
                    connection = "Lowpan"
                }
            }
        }

        // One fallback covers unvalidated networks, transports not listed above and a missing
        // cellular subtype.
        if (connection == null) {
            connection = "Undetermined"
        }
        DraraTixLog.d("${connection}Connection Type:")
        return connection
    }
}
