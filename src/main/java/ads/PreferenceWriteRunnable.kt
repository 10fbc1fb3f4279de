/*
 * Branch 0 passes a banner callback and a banner to t0_2.a. Any other switchId writes the string
 * second under the key first through a0_2.c's editor.
 */
package ads

import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.impl.t0_2
import com.facebook.appevents.a0_2
import crash.CrashTracker

class PreferenceWriteRunnable(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> t0_2.a(first as BannerCallback, second as Banner)
            else -> {
                val s = first as String;
                val s2 = second as String;
                // The write is skipped once CrashTracker has marked a0_2. Any Throwable is
                // reported to CrashTracker and not rethrown.
                if (!CrashTracker.getIsTracked(a0_2::class.java)) {
                    try {
                        // a0_2.b runs before the write only while the flag in a0_2.d reads false.
                        if (!a0_2.d.get()) {
                            a0_2.b();
                        }
                        a0_2.c.edit().putString(s, s2).apply();
                    } catch (th2: Throwable) {
                        CrashTracker.handleCrash(a0_2::class.java, th2);
                    }
                }
            }
        }
    }
}
