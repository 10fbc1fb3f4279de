/*
 * Builds overlay presenters from shared settings and opens web pages in another app. createRequest
 * reads sharedGateway and sharedConfig at call time, so they should be set first.
 */
package app.survey

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.launcher.IntentLauncher
import java.lang.ref.WeakReference

object BrowserLauncher {
    @JvmField
    var fallbackConfig: ListenerRegistry? = null
    @JvmField
    var sharedGateway: IndicatorConfig? = null
    @JvmField
    var sharedConfig: SurveyStateHolder? = null

    @JvmStatic
    fun createRequest(activity: FragmentActivity): OverlayPresenter {
        return OverlayPresenter(sharedGateway, sharedConfig).apply {
            this.contextRef = WeakReference(activity)
            this.mode = 2
        }
    }

    @JvmStatic
    fun String.openWebPage(context: FragmentActivity?) {
        val loader = IntentLauncher(context)
        val baseUri = let { if (it.startsWith("http://") || it.startsWith("https://")) {
            Uri.parse(it)
        } else {
            Uri.parse("https://$it")
        } }
        val intent = Intent(Intent.ACTION_VIEW, baseUri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // A null context, or no app able to handle the view intent, leaves resolved null, and
        // nothing is launched.
        val resolved = context?.packageManager?.let { intent.resolveActivity(it) }
        if (resolved != null) {
            loader(baseUri, intent)
        }
    }
}
