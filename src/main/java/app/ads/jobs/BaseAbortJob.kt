/*
 * Records on the tracker why the ad closed, then hands control to the controller's v().
 */
package app.ads.jobs

import analytics.AdClosedAction
import analytics.DefaultAdProgressTracking
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.utility.DraraTixLog

/**
 * Execute when the ad is aborted.
 */
internal class BaseAbortJob(private val controller: DraraTixBaseViewController, private val message: String) {

    suspend fun execute() {
        DraraTixLog.d("abort($message)")

        // Only the exact message "presentDialog" maps to PRESENT_DIALOG_OK, and every other
        // message maps to ABORT.
        if (message == "presentDialog") {
            (controller.h_3 as DefaultAdProgressTracking).updateAdClosedAction(AdClosedAction.PRESENT_DIALOG_OK)
        } else {
            (controller.h_3 as DefaultAdProgressTracking).updateAdClosedAction(AdClosedAction.ABORT)
        }

        // This runs after the closed action is recorded, so the tracker holds it first.
        controller.v()
    }
}
