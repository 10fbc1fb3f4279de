/*
 * Runs one action by kind: 0 calls the target as a no-argument function, 1 calls update(false) on
 * a StateController, and any other kind passes the target to RtbCacheMonitor.a; a target of the
 * wrong type makes the cast throw.
 */
package com.velvera.cityrush.utility

import com.mobilefuse.sdk.RtbCacheMonitor
import state.StateController

class StateDispatchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val obj = target as () -> Unit
                obj.invoke()
            }
            1 -> {
                val obj = target as StateController
                val lock = StateController.lock
                obj.update(false)
            }
            else -> RtbCacheMonitor.a(target as RtbCacheMonitor)
        }
    }
}
