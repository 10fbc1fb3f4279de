/*
 * Runs one of two deferred actions chosen by switchId. Branch 0 passes a banner callback and a
 * banner to t0_2.c. Any other value reports that no survey is available: first to the
 * notAvailableListener in the manager's params, then to the activity if it implements
 * SurveyNotAvailableListener.
 */
package ads

import android.app.Activity
import android.view.KeyEvent
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.impl.t0_2
import survey.PollfishSurveyManager
import surveyevents.SurveyNotAvailableListener

class BannerRunnable(
    @JvmField val first: Any?,
    @JvmField val second: KeyEvent.Callback?,
    @JvmField val switchId: Int
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> t0_2.c(first as BannerCallback, second as Banner)
            else -> {
                val manager = first as PollfishSurveyManager;
                val activity = second as Activity?;
                try {

                    val params = manager.params;
                    if (params != null) {
                        val listener = params.notAvailableListener;
                        if (listener != null) {
                            listener.onSurveyNotAvailable();
                        }
                    }
                } catch (e: Exception) {
                    // An exception from the listener clears params, so the activity below is still
                    // notified even if it was the registered listener.
                    manager.params = null;
                }
                if (activity is SurveyNotAvailableListener) {
                    val params2 = manager.params;
                    // An activity that is already the registered listener is skipped, so it is
                    // never told twice.
                    if (activity != params2?.notAvailableListener) {
                        activity.onSurveyNotAvailable();
                    }
                }
            }
        }
    }



}
