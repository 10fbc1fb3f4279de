/*
 * When payout completes, it logs the event, sets the controller's B flag to true and moves the
 * progress tracker to state 2. The cast throws if h_3 has another type.
 */
package app.ads.jobs

import analytics.DefaultAdProgressTracking
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.utility.DraraTixLog

class PayoutCompleteCoroutine (private val controller: DraraTixBaseViewController) {
    suspend fun run() {
        DraraTixLog.d("payoutComplete")
        controller.B = true
        (controller.h_3 as DefaultAdProgressTracking).updateAdProgressState(2)
    }
}
