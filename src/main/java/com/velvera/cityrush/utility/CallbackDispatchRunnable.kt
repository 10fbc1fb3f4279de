package com.velvera.cityrush.utility

class CallbackDispatchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    /**
     * kind decides how target is cast: 0 invokes it as a lambda; other kinds are refused. A target
     * that doesn't match throws ClassCastException.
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
            // Other kinds went to a minified member of MobileFuse's RtbCacheMonitor, which has no
            // public form; no caller passes them.
            else -> throw IllegalArgumentException("Unsupported kind $kind")
        }
    }
}
