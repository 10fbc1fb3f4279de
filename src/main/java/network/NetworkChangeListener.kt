/*
 * Receives whether a network is available after a connectivity change.
 */
package network

interface NetworkChangeListener {
    fun onNetworkStateChanged(isAvailable: Boolean)
}
