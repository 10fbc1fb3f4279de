/*
 * Runs when an ad completes. It logs, sets flags on the controller, dismisses and clears I, then
 * records progress state 1 on the tracker, cast to DefaultAdProgressTracking.
 */
package app.ads.jobs

import analytics.DefaultAdProgressTracking
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.utility.DraraTixLog

/**
 * Execute if, by any method, the ad successfully completes.
 */
internal class AdCompleteJob(private val controller: DraraTixBaseViewController) {

    suspend fun execute() {
        DraraTixLog.d("adCompleted")
        controller.g(true)
        controller.H = true
        controller.J = true
        controller.I?.dismiss()
        controller.I = null
        (controller.h_3 as DefaultAdProgressTracking).updateAdProgressState(1)
    }
}
