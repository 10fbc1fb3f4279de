/*
 * Runs one of two deferred actions chosen by switchId. Branch 0 passes an interstitial callback
 * and an ad to p3_2.a. Any other value reports that a survey opened: first to the openedListener
 * in the manager's params, then to the activity if it implements SurveyOpenedListener.
 */
package ads

import android.app.Activity
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.impl.p3_2
import survey.PollfishSurveyManager
import surveyevents.SurveyOpenedListener

class InterstitialRunnable(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (switchId) { 0 -> p3_2.a(this.first as InterstitialCallback, this.second as Interstitial)
            else -> {
                val manager = this.first as PollfishSurveyManager;
                val activity = this.second as Activity?;
                try {
                    val params = manager.params;
                    if (params != null) {
                        val listener = params.openedListener;
                        if (listener != null) {
                            listener.onSurveyOpened();
                        }
                    }
                } catch (e: Exception) {
                    // A listener that throws clears params, so the activity check below then
                    // treats no listener as registered.
                    manager.params = null;
                }
                if (activity is SurveyOpenedListener) {
                    val params2 = manager.params;
                    // This prevents a double call when the activity itself is the registered
                    // openedListener.
                    if (activity != (if (params2 != null) params2.openedListener else null)) {
                        activity.onSurveyOpened();
                    }
                }
            }
        }
    }
}
