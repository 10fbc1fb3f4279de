package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import ads.applovin.AdConfig
import ads.applovin.InterstitialAdLoader
import ads.applovin.RewardedAdCallback2
import ads.applovin.RewardedVideoLoaderHelper
import api.AdUnitConfig
import api.ConfigRequest
import api.IpResponse
import api.UserApi
import api.UserProfile
import api.response.ApiResponse
import app.network.NetworkClients
import app.network.ServiceConfig
import app.auth.AdViewHolder
import com.applovin.mediation.ads.MaxAdView
import com.velvera.cityrush.controller.Controller
import consent.ConsentStatus
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.PrefsHolder

/**
 * Hub of the monetization state shared by the screens: who the user is, whether consent is
 * required, and the one banner view that every screen borrows.
 */
object AdsBootstrap {

    private const val BANNER_AD_UNIT_ID = "cityrush_banner"
    private const val TAG = "AdsBootstrap"

    /** Host of the monetization API (UserApi); the setting cityrush.ads.url replaces it. */
    private const val BASE_URL = "https://backend.example/"

    /** The app's name as the monetization API knows it. */
    private const val APP_NAME = "cityrush"

    /** The latest /getConfig profile (RemoteConfigHandler). */
    var session: UserProfile? = null
    var viewCache: Boolean = false
    var apiKey: String = ""
    var loggingEnabled: Boolean = false
    var consentShown: Boolean = false

    /** The profile's native ad slots, each filled from the default unit when requested. */
    var adManager: AdUnitConfig? = null

    /** Whether the latest /getStatus reply lets the user earn. */
    var lastConsent: Boolean? = null

    /** Told when the first interstitial loads, when one is hidden and when a survey closes. */
    val pendingCallbacks = ArrayList<AdEventListener>()

    /** The same listeners, under the name the reward screens use. */
    val eventListeners: ArrayList<AdEventListener>
        get() = pendingCallbacks

    /** The AppLovin MAX ad units of the latest profile. */
    val Ads: AdConfig?
        get() = session?.ads

    /** The unit ids of the four native slots; a null one leaves its loader off (AdsInitializerManager). */
    val statusCodeA: String?
        get() = adManager?.primaryUnitId
    val statusCodeB: String?
        get() = adManager?.secondaryUnitId
    val statusCodeC: String?
        get() = adManager?.tertiaryUnitId
    val statusCodeD: String?
        get() = adManager?.defaultUnitId

    /** Id of the signed-in user, set when monetization is initialized. */
    var userId: String = ""

    /** Set when an offer completed; BaseActivity skips the next resume sync and clears it. */
    var isEnabled: Boolean = false

    /** Set once the user was seen online (SetUserFlagAction). */
    var networkConnected: Boolean = false

    /** True once a network with an ethernet transport was seen (see BaseActivity.onResume). */
    var consentRequired: Boolean = false

    /** The latest IP lookup reply (ConfigSetter). */
    var configRepository: IpResponse? = null

    /**
     * Keeps the user, creates the shared banner view on first use, publishes the consent answer
     * (given unless consent is required), records that the first init is done and asks for the
     * user's config (which starts the ad SDK when it arrives), then calls onInitialized.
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
        fetchConfig(language, userId, activity)
        onInitialized()
    }

    /**
     * Asks the monetization API for the user's config; the reply's profile goes to
     * RemoteConfigHandler, which starts the ad SDK. A failed call or an empty profile starts
     * nothing.
     */
    private fun fetchConfig(language: String, userId: String, activity: Activity) {
        if (NetworkClients.retrofitPrimary == null) {
            NetworkClients.serviceConfig = ServiceConfig(System.getProperty("cityrush.ads.url", BASE_URL)!!)
            NetworkClients.retrofitPrimary = Retrofit.Builder()
                .baseUrl(NetworkClients.serviceConfig!!.baseUrl)
                .client(okhttp3.OkHttpClient.Builder().addInterceptor(app.network.HeaderInterceptor(language)).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        val fragmentActivity = activity as? FragmentActivity ?: return
        // Every native slot is requested; no test devices; the SDK's consent dialog is not shown
        // by this build (AppLovinInitListener starts the ads unless it applies).
        val onProfile = RemoteConfigHandler(
            0, 1, 2, 3, fragmentActivity, userId, {}, ArrayList(), Ref.ObjectRef()
        )
        NetworkClients.retrofitPrimary!!.create(UserApi::class.java)
            .getConfig(ConfigRequest(APP_NAME, userId))
            .enqueue(object : Callback<ApiResponse<UserProfile?>> {
                override fun onResponse(call: Call<ApiResponse<UserProfile?>>, response: Response<ApiResponse<UserProfile?>>) {
                    val profile = response.body()?.data
                    if (profile == null) {
                        logDebug("getConfig failed: ${response.code()}")
                        return
                    }
                    // The handler starts SDKs that expect the main thread.
                    activity.runOnUiThread { onProfile(profile) }
                }

                override fun onFailure(call: Call<ApiResponse<UserProfile?>>, t: Throwable) {
                    logDebug("getConfig failed: $t")
                }
            })
    }

    /** Adds a listener of the rewarded chain (load, reward, close, failure). */
    fun registerListener(listener: RewardedAdCallback2) {
        if (!RewardedVideoLoaderHelper.listeners.contains(listener)) {
            RewardedVideoLoaderHelper.listeners.add(listener)
        }
    }

    /** Whether the interstitial has an ad loaded. */
    fun isAdReady(): Boolean = InterstitialAdLoader.getInstance()?.interstitialAd?.isReady == true

    /** Shows the loaded interstitial; nothing happens while none is loaded. */
    fun showInterstitialAd() {
        if (isAdReady()) {
            InterstitialAdLoader.getInstance()?.interstitialAd?.showAd()
        }
    }

    /**
     * Shows the rewarded ad of the current provider (or has it load one when none is loaded);
     * nothing happens before the ad SDK has started.
     */
    fun showRewardedAd() {
        if (RewardedVideoLoaderHelper.loaders.isEmpty()) {
            return
        }
        RewardedVideoLoaderHelper.loaders[RewardedVideoLoaderHelper.currentIndex].showAd()
    }

    /**
     * True when the device looks rooted: a build signed with test keys, or an su binary in one of
     * the usual places.
     */
    fun isDeviceRooted(): Boolean {
        if (android.os.Build.TAGS?.contains("test-keys") == true) {
            return true
        }
        val suPaths = arrayOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"
        )
        return suPaths.any { java.io.File(it).exists() }
    }

    /**
     * The identifier the device is reported under. Play services' advertising id is not part of
     * the build, so it is the device's Android id.
     */
    fun getAdvertisingId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** Whether the active network reaches the internet. */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The device's first IPv4 address that is not a loopback one, or "" when it has none. */
    fun getIpAddress2(context: Context): String {
        val interfaces = java.net.NetworkInterface.getNetworkInterfaces() ?: return ""
        for (networkInterface in interfaces) {
            for (address in networkInterface.inetAddresses) {
                if (!address.isLoopbackAddress && address is java.net.Inet4Address) {
                    return address.hostAddress ?: ""
                }
            }
        }
        return ""
    }

    /** Logs monetization steps while the profile enables logging (always before the first one). */
    fun logDebug(message: String) {
        if (loggingEnabled || session == null) {
            Log.d(TAG, message)
        }
    }

    fun debug(message: String) = logDebug(message)

    /**
     * Loads an ad into the banner view (BannerLoadAction: shown at once, refreshed automatically,
     * its revenue reported). Nothing happens for a missing view or a finishing activity.
     */
    fun loadBanner(activity: Activity, adView: MaxAdView?, onLoaded: () -> Unit) {
        if (adView == null || activity.isFinishing) {
            return
        }
        BannerLoadAction(activity, adView, false, onLoaded).invoke()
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
