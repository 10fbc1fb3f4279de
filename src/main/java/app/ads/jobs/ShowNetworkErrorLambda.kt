/*
 * A no-argument function object. When invoked, it launches NetworkErrorDialogCoroutine through
 * controller.launch on Dispatchers.Main and returns at once, so the dialog handling runs on the
 * main thread whichever thread calls it.
 */
package app.ads.jobs

import com.draratix.android.sdk.activity.DraraTixBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowNetworkErrorLambda(private val controller: DraraTixBaseViewController) : () -> Unit {
    override fun invoke() {
        controller.launch(Dispatchers.Main) {
            NetworkErrorDialogCoroutine(controller).run()
        }
    }
}
