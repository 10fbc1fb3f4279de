/*
 * Forwards ConnectivityManager network callbacks to listeners: onAvailable reports true and onLost
 * reports false to each listener in the set.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N)
class NetworkStateCallback(private val context: Context) : ConnectivityManager.NetworkCallback(),
    NetworkChangeObserver {

    /**
     * A HashSet, so a listener appears at most once and the order of notification is unspecified.
     */
    private val listeners = HashSet<NetworkChangeListener>()

    override fun onAvailable(network: Network) {
        listeners.forEach { it.onNetworkStateChanged(true) }
    }

    override fun onLost(network: Network) {
        listeners.forEach { it.onNetworkStateChanged(false) }
    }
}
