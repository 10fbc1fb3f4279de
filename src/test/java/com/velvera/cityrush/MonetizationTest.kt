/*
 * Checks that opening the game map starts monetization. A single getConfig answer sets
 * AdsBootstrap's session, ad units and API key, starts the AppLovin SDK with those units, and
 * fills the interstitial, rewarded and native loaders. Later screens then carry the shared banner.
 * AdsBootstrap, AdViewHolder and NetworkClients hold static state that outlasts a test, so the
 * constructor clears it and each test starts uninitialized. The rewarded test adds a listener to
 * the shared helper and removes it again, and the retry test drives its own InterstitialAdLoader
 * on the main looper's virtual clock.
 */
package com.velvera.cityrush

import ads.applovin.AdError
import ads.applovin.InterstitialAdLoader
import ads.applovin.PriorityTwoAdLoader
import ads.applovin.RewardedAdCallback2
import ads.applovin.RewardedVideoLoaderHelper
import ads.applovin.WaterfallInterstitialLoader
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.ads.AdsBootstrap
import app.auth.AdViewHolder
import app.network.NetworkClients
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.SettingActivity
import com.velvera.cityrush.ui.base.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MonetizationTest {
    private val driver = AppDriver()

    init {
        // process-wide monetization state outlives each test's application
        NetworkClients.retrofitPrimary = null
        AdViewHolder.adView = null
        // With session reset to null, the tests can wait for it to become non-null as the sign
        // that this run's config was applied.
        AdsBootstrap.session = null
        AdsBootstrap.adManager = null
    }

    @After
    fun stop() = driver.stop()

    /** The first run up to the game map, which starts monetization (BaseActivity.initBannerAds). */
    private fun openMap(): BaseActivity {
        driver.launch()
        driver.nextScreen()
        // Returned as BaseActivity because the first test calls initBannerAds on it again.
        return driver.open(Intent(RuntimeEnvironment.getApplication(), GameMapActivity::class.java)) as BaseActivity
    }

    @Test
    fun bannerInitFetchesTheConfigOnceAndKeepsItsAdUnits() {
        val map = openMap()
        // A non-null session is taken as the end of initialization; on timeout the message lists
        // the calls made.
        assertTrue(driver.server.paths().toString(), driver.waitUntil { AdsBootstrap.session != null })

        val config = driver.server.requests().filter { it.path == "getConfig" }
        // Exactly one getConfig, sent with the current user's id.
        assertEquals(1, config.size)
        assertEquals(SessionStore.currentUser!!.id, config[0].body.get("userId").asString)
        assertEquals("cityrush-interstitial", AdsBootstrap.Ads!!.interstitialAdUnit)
        assertEquals("cityrush-api-key", AdsBootstrap.apiKey)
        // requested slots without their own unit take the default one
        assertEquals("cityrush-native-primary", AdsBootstrap.statusCodeA)
        assertEquals("cityrush-native-default", AdsBootstrap.statusCodeB)

        // a second screen finds monetization initialized and asks for nothing more
        map.initBannerAds()
        // Runs any posted work so a second getConfig, if one were sent, would be recorded before
        // the count.
        driver.idle()
        assertEquals(1, driver.server.paths().count { it == "getConfig" })
    }

    @Test
    fun theConfigStartsTheAdSdkWithItsUnits() {
        openMap()
        assertTrue(driver.waitUntil { AdsBootstrap.session != null })
        // Idling after the session is set lets the SDK start and the loaders finish their first
        // loads before the checks.
        driver.idle()

        // getInstance returns the SDK singleton for this context, the same one the app
        // initialized.
        val sdk = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(sdk.isInitialized)
        assertEquals("max", sdk.mediationProvider)
        assertEquals(SessionStore.currentUser!!.id, sdk.userIdentifier)
        // The interstitial unit comes from the config and its ad must already be loaded (isReady).
        assertEquals("cityrush-interstitial", InterstitialAdLoader.getInstance()!!.interstitialAd!!.adUnitId)
        assertTrue(InterstitialAdLoader.getInstance()!!.interstitialAd!!.isReady)
        assertEquals("cityrush-waterfallInterstitial", WaterfallInterstitialLoader.getInstance()!!.interstitialAd!!.adUnitId)
        // both rewarded providers (MAX, then the waterfall) are set up, the first one has loaded
        assertEquals(2, RewardedVideoLoaderHelper.loaders.size)
        assertTrue(RewardedVideoLoaderHelper.rewardedLoaded)
        // the native pools of the configured slots hold ads
        assertTrue(PriorityTwoAdLoader.get()!!.readyAds.isNotEmpty())
    }

    @Test
    fun aScreenWithABannerShowsTheLoadedBanner() {
        openMap()
        assertTrue(driver.waitUntil { AdsBootstrap.session != null })

        val settings = driver.open(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        val container = settings.findViewById<RelativeLayout>(R.id.layoutAdContainer)
        // assertSame shows the settings screen placed the very view held in AdViewHolder.adView as
        // its container's first child, not a new banner.
        assertSame(AdViewHolder.adView, container.getChildAt(0))
        assertEquals(View.VISIBLE, AdViewHolder.adView!!.visibility)
        assertTrue(AdViewHolder.adView!!.isAutoRefreshing)
    }

    @Test
    fun aRewardedAdRewardsOnceAndItsRevenueReachesTheServer() {
        openMap()
        // Both are awaited so the show call has a loaded rewarded ad.
        assertTrue(driver.waitUntil { AdsBootstrap.session != null && RewardedVideoLoaderHelper.rewardedLoaded })
        var rewards = 0
        val listener = object : RewardedAdCallback2 {
            override fun onAdLoaded() {}
            override fun onAdFailed(error: AdError?) {}
            override fun onAdClosed() {}
            override fun onAdLoad() {}
            // Only onRewarded counts; the count must be exactly 1, so a reward delivered twice
            // fails.
            override fun onRewarded() { rewards++ }
        }
        AdsBootstrap.registerListener(listener)
        // The listener joins process-wide state, so finally removes it even when the wait fails;
        // otherwise it would outlive this test.
        try {
            AdsBootstrap.showRewardedAd()
            assertTrue(driver.waitUntil { "getStatus" in driver.server.paths() })
        } finally {
            RewardedVideoLoaderHelper.listeners.remove(listener)
        }
        assertEquals(1, rewards)
        // single fails on zero or several getStatus calls, and again on zero or several
        // impressions; the one impression must be of REWARDED format.
        val status = driver.server.requests().single { it.path == "getStatus" }.body
        assertEquals(SessionStore.currentUser!!.id, status.get("userId").asString)
        val impression = status.getAsJsonArray("currentImpressionsList").single().asJsonObject
        assertEquals("REWARDED", impression.get("adUnitFormat").asString)
        // Polled because lastConsent must end up true after the status call.
        assertTrue(driver.waitUntil { AdsBootstrap.lastConsent == true })
    }

    @Test
    fun aFailedInterstitialLoadIsRetriedAfterTwoThenFourSeconds() {
        val screen = openMap()
        // A loader of its own, not the shared instance, whose ad has an empty unit id; the ad
        // reports to the loader itself, so its failed loads reach it.
        val loader = InterstitialAdLoader()
        loader.interstitialAd = MaxInterstitialAd("", AppLovinSdk.getInstance(screen), screen).apply { setListener(loader) }
        loader.reloadAd()
        // reloadAd counts the first attempt at once (1); the next attempts follow after 2000 ms
        // (2) and then 4000 ms more (3).
        assertEquals(1, loader.retryCount)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling 1999 ms then 1 ms, and 3999 ms then 1 ms, shows each retry delay is exact to the
        // millisecond.
        looper.idleFor(Duration.ofMillis(1_999))
        assertEquals(1, loader.retryCount)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(2, loader.retryCount)
        looper.idleFor(Duration.ofMillis(3_999))
        assertEquals(2, loader.retryCount)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(3, loader.retryCount)
    }
}
