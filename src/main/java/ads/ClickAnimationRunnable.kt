/*
 * Branch 0 passes a banner callback and a banner to t0_2.d. Any other switchId animates a view
 * back to full scale over 90 ms and then runs a ClickHandler as the end action.
 */
package ads

import android.view.View
import app.function.ClickHandler
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.impl.t0_2

class ClickAnimationRunnable(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> t0_2.d(first as BannerCallback, second as Banner)
            else -> {
                val v = first as View
                val onClick = second as ClickHandler

                // Restores the view's scale, then runs the click action.
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(90L).withEndAction(com.applovin.exoplayer2.ui.o_2(onClick, 2));
            }
        }
    }
}
