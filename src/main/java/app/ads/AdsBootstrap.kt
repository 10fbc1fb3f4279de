package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import api.IpResponse
import app.auth.AdViewHolder
import com.applovin.mediation.ads.MaxAdView
import com.velvera.cityrush.controller.Controller
import consent.ConsentStatus
import session.PrefsHolder

/**
 * Hub of the monetization state shared by the screens: who the user is, whether consent is
 * required, and the one banner view that every screen borrows.
 */
object AdsBootstrap {

    private const val BANNER_AD_UNIT_ID = "cityrush_banner"

    /** Id of the signed-in user, set when monetization is initialized. */
    var userId: String = ""

    /** Set when an offer completed; BaseActivity skips the next resume sync and clears it. */
    var isEnabled: Boolean = false

    /** True once a network with an ethernet transport was seen (see BaseActivity.onResume). */
    var consentRequired: Boolean = false

    /** The latest IP lookup reply (ConfigSetter). */
    var configRepository: IpResponse? = null

    /**
     * Keeps the user, creates the shared banner view on first use, publishes the consent answer
     * (given unless consent is required) and records that the first init is done, then calls
     * onInitialized.
     */
    fun initMonetization(language: String, userId: String, activity: Activity, onInitialized: () -> Unit) {
        this.userId = userId
        Controller.instance.wasMonetizationInitialized = true
        if (AdViewHolder.adView == null) {
            AdViewHolder.adView = MaxAdView(BANNER_AD_UNIT_ID, activity)
        }
        ConsentStatus.post(!consentRequired)
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder(activity)
        }
        PrefsHolder.instance!!.putString("monetization_language", language)
        PrefsHolder.instance!!.putString("monFirstInitCompleted", "true")
        onInitialized()
    }

    /**
     * Loads an ad into the banner view; the view's listener hears the result. Nothing happens for
     * a missing view or a finishing activity.
     */
    fun loadBanner(activity: Activity, adView: MaxAdView?, onLoaded: () -> Unit) {
        if (adView == null || activity.isFinishing) {
            return
        }
        adView.loadAd()
        onLoaded()
    }

    /**
     * Remembers the link the app was first opened with (the install attribution). Later links do
     * not replace it.
     */
    fun startAttribution(activity: Activity) {
        val link = activity.intent?.data ?: return
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder(activity)
        }
        val prefs = PrefsHolder.instance!!
        if (prefs.prefs.getString("attribution_link", "").isNullOrEmpty()) {
            prefs.putString("attribution_link", link.toString())
        }
    }

    /**
     * Records when the user's state was last synced on resume.
     */
    suspend fun syncOnResume(activity: FragmentActivity) {
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder(activity)
        }
        PrefsHolder.instance!!.prefs.edit().putLong("last_resume_sync", System.currentTimeMillis()).apply()
    }
}
