/*
 * Handles the OK on the network error dialog. It records ERROR_DIALOG_OK as the ad's close action,
 * then calls v() on the controller. The cast throws if h_3 is not a DefaultAdProgressTracking.
 */
package app.ads.jobs

import analytics.DefaultAdProgressTracking
import analytics.DialogOption
import com.draratix.android.sdk.activity.DraraTixBaseViewController

class NetworkErrorDialogCoroutine (private val controller: DraraTixBaseViewController) {
    suspend fun run() {
        (controller.h_3 as DefaultAdProgressTracking).updateAdClosedAction(DialogOption.ERROR_DIALOG_OK)
        controller.v()
    }
}
