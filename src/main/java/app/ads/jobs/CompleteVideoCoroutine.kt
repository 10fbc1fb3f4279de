package app.ads.jobs

import android.view.View
import android.widget.Toast
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.launch
import lorvitor.LorviTorController

class CompleteVideoCoroutine (
    private val controller: DraraTixVastViewController,
    private val preview: Boolean
) {
    suspend fun run() {
        controller.i(false)

        controller.R()
        controller.j_3?.let { handle ->
            val omController = handle as LorviTorController
            omController.threadAssert.runningOnMainThread()
            try {
                omController.adSession?.removeAllFriendlyObstructions()
            } catch (e: IllegalArgumentException) {
                DraraTixLog.e("Error removing all friendly obstruction with error msg - " + e.localizedMessage)
            }
        }
        controller.T.a(controller.M().duration.toLong(), controller.M().currentPosition.toLong())
        if (preview) {
            controller.T.f()
        }
        // endSession comes after the obstruction removal and the position report, because both of
        // those use the same j_3 handle.
        controller.j_3?.endSession()
        controller.J().visibility = View.GONE
        controller.Y?.visibility = View.GONE
        controller.Z?.visibility = View.GONE

        controller.l.runningOnMainThread()
        if (controller.C != null) {
            with(controller.i_3) {
                visibility = View.VISIBLE
                b(controller.C!!, null)
            }
            // This job is kept in l0. The job launched in the error branch below is not stored.
            controller.l0 = controller.launch {
                ThankYouPageCoroutine(controller).run()
            }
        } else if (!controller.b_4.isFinishing()) {
            controller.b_4?.let {
                Toast.makeText(it.applicationContext, "There was a problem with the network call.", Toast.LENGTH_LONG).show()
            }
            DraraTixLog.d("Error with call to catalog frame for vast")
            controller.launch {
                CatalogFrameErrorCoroutine(controller).run()
            }
        }
        // This cleanup also runs when C is null and the activity is finishing, which is the case
        // where neither branch above runs.
        controller.I?.dismiss()
        if (controller.M().visibility == View.VISIBLE) {
            controller.M().visibility = View.GONE
        }
    }
}
