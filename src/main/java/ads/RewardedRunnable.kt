/*
 * Branch 0 passes a rewarded callback and an ad to x4_2.c. Any other switchId hands the bundle,
 * tagged with the event name "fb_mobile_login_heartbeat", to logger.b.a.
 */
package ads

import android.os.Bundle
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.x4_2
import com.facebook.login.n_2
import crash.CrashTracker

class RewardedRunnable(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> x4_2.c(first as RewardedCallback, second as Rewarded)
            else -> {
                val logger = first as n_2
                val bundle = second as Bundle
                // The call is skipped once CrashTracker marks n_2. Any Throwable is handed to
                // CrashTracker instead of propagating.
                if (!CrashTracker.getIsTracked(n_2::class.java)) {
                    try {
                        logger.b.a(bundle, "fb_mobile_login_heartbeat");
                    } catch (th2: Throwable) {
                        CrashTracker.handleCrash(n_2::class.java, th2);
                    }
                }
            }
        }
    }
}
