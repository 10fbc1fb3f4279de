/*
 * Covers the map screen's extras: the settings menu and its switches, buying boosters with coins
 * or a rewarded video, the daily gift, the interstitial timer and the tutorial overlays. openMap
 * registers through the splash, sets whether the tutorial was seen, then opens GameMapActivity. It
 * waits until the map's interstitial timer runs and then makes the map the top task. Buttons are
 * pressed through map.onClick and dialogs are found by fragment tag. The main looper's clock is
 * advanced by hand so delayed actions run, and outcomes are read from server request bodies,
 * preferences and SessionStore.
 */
package com.velvera.cityrush

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import adsmanager.AdsManager
import com.velvera.cityrush.bottomsheet.BottomSheetRate
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.model.BoosterInfo
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.HowToPlayActivity
import mediation.AdListener
import mediation.AdProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppTask
import session.PrefsHolder
import session.SessionStore
import java.time.Duration

/** Issue 5: the map's menu, boosters, daily gift, interstitial timer and tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class GameExtrasTest {
    /**
     * A fresh driver for each test resets the server and clears the app's statics.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Opens its own PrefsHolder on the application context instead of reading
     * PrefsHolder.instance, so it doesn't depend on that field being set.
     */
    private fun prefs() = PrefsHolder(RuntimeEnvironment.getApplication()).prefs

    /** Registers through the splash and opens the map; with tutorialSeen the first-run tutorial is skipped. */
    private fun openMap(tutorialSeen: Boolean = true): GameMapActivity {
        driver.launch()
        driver.nextScreen()
        // Written before the map is opened, because the test relies on the map choosing at start
        // whether to show the tutorial.
        prefs().edit().putBoolean("game_show_case", tutorialSeen).commit()
        val app = RuntimeEnvironment.getApplication()
        val map = driver.open(Intent(app, GameMapActivity::class.java)) as GameMapActivity
        // the map draws its networks with short delays: the clock moves on while waiting
        assertTrue("map loaded", driver.waitUntil(15_000) { idle(100); map.mInterstitialAds?.running == true })
        onTop(map)
        return map
    }

    /** The system reports the activity at the top of the app's task (rewards are only taken there). */
    private fun onTop(activity: android.app.Activity) {
        // Fakes the recent-task list with one task whose top activity is this one, so a check for
        // the top activity finds the map.
        val manager = activity.getSystemService(android.app.ActivityManager::class.java)
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = activity.componentName })
        shadowOf(manager).setAppTasks(listOf(task))
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The player taps a button of the map (its action runs 85 ms later). */
    private fun tap(map: GameMapActivity, button: View) {
        map.onClick(button)
        // 200 ms covers the 85 ms delay with room to spare.
        idle(200)
    }

    private fun dialog(map: GameMapActivity, tag: String): DialogFragment? =
        map.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun press(map: GameMapActivity, tag: String, id: Int) {
        // The !! fails the test at once if no dialog has that tag, and requireView throws if the
        // dialog has no view yet.
        dialog(map, tag)!!.requireView().findViewById<View>(id).performClick()
        idle(200)
    }

    /**
     * The JSON bodies of the requests to that path, in the order the server logged them.
     */
    private fun bodies(path: String) = driver.server.requests().filter { it.path == path }.map { it.body }

    @Test
    fun soundSwitchedOffInTheMenuStaysOff() {
        val map = openMap()
        tap(map, map.mBinding.btnSettings)
        val menu = dialog(map, "DialogGameMenu")!!
        menu.requireView().findViewById<SwitchCompat>(R.id.switchSound).performClick()
        // One click turns sound off and saves false at once, before the menu is closed.
        assertFalse(prefs().getBoolean("game_sound", true))
        press(map, "DialogGameMenu", R.id.btnResume)
        // Resume dismisses the menu, so its tag no longer finds a fragment.
        assertEquals(null, dialog(map, "DialogGameMenu"))

        tap(map, map.mBinding.btnSettings)
        // Reopened, the menu must read the saved state: sound off, vibrate still on.
        assertFalse(dialog(map, "DialogGameMenu")!!.requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked)
        assertTrue(dialog(map, "DialogGameMenu")!!.requireView().findViewById<SwitchCompat>(R.id.switchVibrate).isChecked)
    }

    /** The booster the server would list in the world's boostConfig. */
    private fun booster(type: String) = BoosterInfo(0, "110", "100", type).apply { nextUpgradeCoins = 100.0 }

    @Test
    fun aSpeedBoosterBoughtWithCoinsClimbsALevel() {
        val map = openMap()
        // Set straight on the binding, so the map treats this booster as if the server had listed
        // it.
        map.mBinding.booster1 = booster("SpeedRate")
        tap(map, map.mBinding.btnSpeed)
        press(map, "DialogWatchVideo", R.id.btnPositive) // pay with coins
        assertTrue(driver.waitUntil { map.mBinding.booster1?.currentLevel == 1 })
        val body = bodies("upgradeBooster").single()
        // SpeedRate goes out as booster type 0 and IncomeRate, in the next test, as 1; isFromVideo
        // separates a coin purchase from a video one.
        assertEquals(0, body.get("typeOfBooster").asInt)
        assertFalse(body.get("isFromVideo").asBoolean)
        assertTrue("success shown", driver.waitUntil { dialog(map, "DialogHelper") != null })

        // With the counter at 6, closing the success dialog must bring up the rating bottom sheet
        // within the 600 ms idled below.
        Controller.numberOfActionToOpenAppOfferDialog = 6 // the sixth counted action asks for a rating
        press(map, "DialogHelper", R.id.btnPositive)
        idle(600)
        assertTrue(map.supportFragmentManager.fragments.any { it is BottomSheetRate })
    }

    @Test
    fun aRewardedVideoUpgradesTheIncomeBoosterForFree() {
        val map = openMap()
        map.mBinding.booster2 = booster("IncomeRate")
        tap(map, map.mBinding.btnIncome)
        // The negative button means watching a video: the upgrade must then be sent with
        // isFromVideo true.
        press(map, "DialogWatchVideo", R.id.btnNegative) // watch a video instead
        assertTrue(driver.waitUntil { bodies("upgradeBooster").isNotEmpty() })
        val body = bodies("upgradeBooster").single()
        assertEquals(1, body.get("typeOfBooster").asInt)
        assertTrue(body.get("isFromVideo").asBoolean)
        assertTrue(driver.waitUntil { map.mBinding.booster2?.currentLevel == 1 })
    }

    /**
     * Empty when no DialogHelper is showing or it has no message view, so waits on it just keep
     * polling.
     */
    private fun giftDialogText(map: GameMapActivity): String =
        dialog(map, "DialogHelper")?.view?.findViewById<TextView>(R.id.txt_message)?.text?.toString().orEmpty()

    @Test
    fun theDailyGiftPaysOnceADay() {
        val map = openMap()
        val coins = SessionStore.getUser()!!.currentCoins
        tap(map, map.mBinding.btnGift)
        assertTrue("asked", driver.waitUntil { dialog(map, "DialogHelper") != null })
        press(map, "DialogHelper", R.id.btnPositive) // watch now: the video rewards
        // Compared with the coins read before the tap: the reward must add exactly 50 after
        // getPresentReward was called.
        assertTrue("rewarded", driver.waitUntil { bodies("getPresentReward").isNotEmpty() && SessionStore.getUser()!!.currentCoins == coins + 50 })
        assertTrue(driver.waitUntil { giftDialogText(map).contains("50 coins") })
        press(map, "DialogHelper", R.id.btnPositive)

        // A second tap the same day must show the next-gift message, and getPresentReward stays at
        // one call.
        tap(map, map.mBinding.btnGift) // again the same day
        assertTrue(driver.waitUntil { giftDialogText(map).contains("next gift") })
        assertEquals(1, bodies("getPresentReward").size)
    }

    @Test
    fun anInterstitialShowsAfterItsPeriod() {
        val map = openMap()
        var shown = 0
        // Counts interstitials through the hidden callback and ignores every other callback.
        AdsManager.addListener(object : AdListener {
            override fun onAdFailed(adProvider: AdProvider) {}
            override fun onAdClosed() {}
            override fun onAdLoaded() {}
            override fun onAdLoad() {}
            override fun onFirstInterstitialLoaded(startTime: Long, endTime: Long) {}
            override fun onInterstitialAdHidden() { shown++ }
            override fun onSurveyDidClose() {}
        })
        // Five seconds short of the period nothing has been shown; ten more seconds cross it, and
        // exactly one interstitial must have been shown and hidden.
        idle(map.mInterstitialAds!!.period - 5_000)
        assertEquals(0, shown)
        idle(10_000)
        assertEquals(1, shown)
    }

    /** Taps the tutorial's prompts (laid over the screen) until none is left. */
    private fun tapThroughPrompts(activity: android.app.Activity): Int {
        // Each prompt is expected to be added as the last child of the content view.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        var taps = 0
        // Stops once only one child is left, or after 10 taps, so a prompt that never goes away
        // can't hang the test.
        while (taps < 10) {
            idle(100)
            val prompt = content.getChildAt(content.childCount - 1)
            if (content.childCount < 2) break
            // A single ACTION_UP at (1, 1) is dispatched straight to the prompt as the tap.
            prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            taps++
        }
        return taps
    }

    @Test
    fun theFirstRunShowsTheTutorialAndRulesReplayIt() {
        val map = openMap(tutorialSeen = false)
        // Finishing the prompts must hide the tutorial layout and save game_show_case as true.
        assertEquals(View.VISIBLE, map.mBinding.layoutTutorial.visibility)
        assertTrue(tapThroughPrompts(map) >= 1)
        assertEquals(View.GONE, map.mBinding.layoutTutorial.visibility)
        assertTrue(prefs().getBoolean("game_show_case", false))

        tap(map, map.mBinding.btnSettings)
        // Rules must show the tutorial again and set the flag back to false.
        press(map, "DialogGameMenu", R.id.btnRules)
        assertEquals(View.VISIBLE, map.mBinding.layoutTutorial.visibility)
        assertFalse(prefs().getBoolean("game_show_case", true))
    }

    @Test
    fun howToPlayWalksThroughTheTutorial() {
        driver.launch()
        driver.nextScreen()
        val app = RuntimeEnvironment.getApplication()
        // Built with Robolectric directly rather than through driver.open, so this activity is not
        // in the driver's list and stop() does not finish it.
        val screen = Robolectric.buildActivity(HowToPlayActivity::class.java, Intent(app, HowToPlayActivity::class.java)).setup().get()
        assertTrue(tapThroughPrompts(screen) >= 1)
        // After the last prompt, a DialogHelper titled "Tutorial complete" must be showing.
        val done = screen.supportFragmentManager.findFragmentByTag("DialogHelper") as DialogFragment
        assertEquals("Tutorial complete", done.requireView().findViewById<TextView>(R.id.txt_title).text.toString())
    }
}
