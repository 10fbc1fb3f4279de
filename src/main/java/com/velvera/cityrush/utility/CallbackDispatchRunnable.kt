package com.velvera.cityrush.utility

import com.mobilefuse.sdk.RtbCacheMonitor

class CallbackDispatchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    /**
     * kind decides how target is cast: 0 invokes it as a lambda, and others forward to the named
     * calls. A target that doesn't match throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val obj = target as () -> Unit
                obj.invoke()
            }
            // Kind 1 went to a minified lambda inside Material's time picker, which has no public
            // form; no caller passes it.
            1 -> throw IllegalArgumentException("Unsupported kind $kind")
            else -> RtbCacheMonitor.b(target as RtbCacheMonitor)
        }
    }
}
