/*
 * Runs one of several deferred actions chosen by switchId, casting first and second to the types
 * that branch expects. Branches 0 and 2 pass the pair to static helpers. Any other value reports a
 * survey-closed event: first to the closedListener held in the manager's params, then to the
 * activity if it implements SurveyClosedListener.
 */
package ads

import android.app.Activity
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.impl.p3_2
import com.mobilefuse.sdk.vast.ext.thumbnail.impl.WindowImpl
import survey.PollfishSurveyManager
import surveyevents.SurveyClosedListener

class ActivityCloseRunnable(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> p3_2.c(first as InterstitialCallback, second as Interstitial)
            2 -> WindowImpl.b(first as WindowImpl, second as Runnable)
            else -> {
                val manager = first as PollfishSurveyManager
                val activity = second as Activity?;
                try {
                    val params = manager.params;
                    if (params != null) {
                        val listener = params.closedListener;
                        if (listener != null) {
                            listener.onSurveyClosed();
                        }
                    }
                } catch (e: Exception) {
                    // If the listener throws, params is cleared, so the check below finds no
                    // registered listener and the activity is still notified.
                    manager.params = null;
                }
                if (activity is SurveyClosedListener) {
                    val params2 = manager.params;
                    // This skips the activity when it is the registered closedListener itself, so
                    // that object gets one call, not two.
                    if (activity != params2?.closedListener) {
                        activity.onSurveyClosed();
                    }
                }
            }
        }
    }
}
