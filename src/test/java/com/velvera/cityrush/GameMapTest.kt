/*
 * Drives the game map under Robolectric against the server the AppDriver runs. Each test registers
 * through the splash, opens GameMapActivity and waits for at least three City-tagged views. It
 * then acts as the player and checks the screen, the server's recorded requests, or the world its
 * getUser answer returns. Helpers find cities by walking the view tree for City tags, read the
 * world back over HTTP, and replay drops and popup taps as the game's own listeners receive them.
 * Each one then advances the main looper past the delays the screen posts before sending.
 */
package com.velvera.cityrush

import android.content.Intent
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import app.cityview.CityView
import app.game.view.CityDragListener
import app.game.view.DragViewListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvera.cityrush.model.City
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.InviteFriendActivity
import com.velvera.cityrush.ui.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.DragEventBuilder
import session.SessionStore
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Issue 4: the game map loads the player's world and the player builds on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class GameMapTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own driver; stop() runs
     * after each one.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /** Registers the device through the splash, opens the map as the terms screen does, waits for its cities. */
    private fun openMap(): GameMapActivity {
        // Running the splash first leaves a registered user in SessionStore, which world() reads
        // and the map's loading calls need.
        driver.launch()
        driver.nextScreen()
        val app = RuntimeEnvironment.getApplication()
        val map = driver.open(Intent(app, GameMapActivity::class.java)) as GameMapActivity
        // The message lists the server paths already called, so a timeout shows how far loading
        // got.
        assertTrue("cities drawn, calls ${driver.server.paths()}", driver.waitUntil(15_000) { cities(map).size >= 3 })
        return map
    }

    /**
     * Pre-order walk: root first, then each child's subtree in child order; a view that is not a
     * ViewGroup gives just [root].
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only views tagged with a City count, so the size is the number of city views now under
     * layoutContainer, including any drawn later for newly opened states.
     */
    private fun cities(map: GameMapActivity) = views(map.mBinding.layoutContainer).mapNotNull { it.tag as? City }

    /** The player's world as the stand-in server keeps it (its getUser answer). */
    private fun world(): JsonObject {
        // Asks the server directly rather than reading app state, so assertions see what the
        // server stored; the property value is concatenated as is, so it must already end where
        // "getUser" can follow.
        val call = URL(System.getProperty("cityrush.api.url") + "getUser").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        // getUser()!! throws when no user is registered, so world() is only usable after openMap.
        call.outputStream.use { it.write("{\"userId\":\"${SessionStore.getUser()!!.id}\"}".toByteArray()) }
        val answer = JsonParser.parseString(call.inputStream.bufferedReader().readText()).asJsonObject
        // Only the first entry of result.worlds is read; a missing key or an empty array throws.
        return answer.getAsJsonObject("result").getAsJsonArray("worlds")[0].asJsonObject
    }

    /** The player drags a street from one city and drops it on another. */
    private fun dragStreet(map: GameMapActivity, from: String, to: String) {
        // Views are collected once, before the loop, so both cities must already be drawn; first
        // throws NoSuchElementException if an id has no view.
        val cityViews = views(map.mBinding.layoutContainer).filter { it.tag is City }
        for (id in listOf(from, to)) {
            // The first drop goes to the from city and the second to the to city, the order the
            // createNetwork body is later checked against (cityIdFrom, then cityIdTo).
            val drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build()
            val city = cityViews.first { (it.tag as City).cityId == id }
            CityDragListener(map.mWorldGenerator, city).onDrag(city, drop) // the listener each city view has
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the street is sent 50 ms after it is drawn
    }

    /** The city popup's upgrade button, as the player taps it. */
    private fun tapUpgrade(map: GameMapActivity, city: City) {
        val world = map.mWorldGenerator
        // A detached CityView is built for the city; its DragViewListener callback is empty
        // because only the unlock popup is used.
        val cityView = CityView(map).apply { this.city = city; bind(DragViewListener(world) {}) }
        world.onCityUnlock(cityView, city)
        // latestPopupWindow is the newest popup in the whole application, so nothing else may open
        // a popup between onCityUnlock and this read.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.btnUpgrade).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the button's action is posted 80 ms later
    }

    @Test
    fun theMapShowsTheFirstStateWithItsCitiesAndTheCoins() {
        val map = openMap()
        // A fresh map draws only the first state's cities: the set of stateIds must be exactly
        // {idl001_wd001}.
        assertEquals(setOf("idl001_wd001"), cities(map).map { it.stateId }.toSet())
        // containsAll ignores order and extra calls, so the map may make others.
        assertTrue(driver.server.paths().containsAll(listOf("getAllStatesAndCities", "updateCreditsWorld", "getAllStreetsFromUser")))
        // A binding with no user yet reads as 0.0, so the wait keeps polling until coins reach
        // 1000.
        assertTrue("coins shown", driver.waitUntil { (map.mBinding.user?.currentWorldsCoins ?: 0.0) >= 1000.0 })
    }

    @Test
    fun connectingTwoCitiesDrawsTheRoadAndTheServerChargesItAndRaisesTheIncome() {
        val map = openMap()
        // Income is read from the server before the drag, so the later comparison shows the server
        // raised coinsPerSecond for the new street.
        val income = world().get("coinsPerSecond").asDouble
        dragStreet(map, "cty001", "cty002")
        assertTrue(driver.waitUntil { "createNetwork" in driver.server.paths() })
        // last picks the newest createNetwork request if more than one was recorded.
        val street = driver.server.requests().last { it.path == "createNetwork" }.body
        assertEquals("cty001", street.get("cityIdFrom").asString)
        assertEquals("cty002", street.get("cityIdTo").asString)
        // The assertion expects the fresh world to hold no streets before this one.
        assertEquals(1, world().getAsJsonArray("streets").size())
        assertTrue(world().get("coinsPerSecond").asDouble > income)
        assertTrue("road drawn", views(map.mBinding.layoutContainer).any { it.id == R.id.layoutToCity })
    }

    @Test
    fun aStreetWithTooFewCoinsShowsTheDialogAndSendsNothing() {
        val map = openMap()
        // Only the local session user's coins are lowered; the server's world keeps its coins, so
        // a refusal must come from the app's own check.
        SessionStore.getUser()!!.currentWorldsCoins = 10.0
        dragStreet(map, "cty001", "cty002")
        // Checked right after dragStreet's 200 ms idle, which already covers the 50 ms send delay,
        // so a missing createNetwork means none was sent.
        assertFalse("createNetwork" in driver.server.paths())
        assertTrue("dialog", map.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun upgradingACityWithEnoughCoinsRaisesItsLevelAndTakesTheCoins() {
        val map = openMap()
        // The City object is the drawn view's tag, so the later check of currentUpgradeLevel reads
        // the same instance the map holds.
        val city = cities(map).first { it.cityId == "cty003" }
        val coins = world().get("coins").asDouble
        tapUpgrade(map, city)
        assertTrue(driver.waitUntil { "upgradeCity" in driver.server.paths() })
        // Polled because the upgrade is answered asynchronously; the server's cityLevels must show
        // cty003 at level 2.
        assertTrue(driver.waitUntil { world().getAsJsonObject("cityLevels").get("cty003").asInt == 2 })
        assertEquals(2, city.currentUpgradeLevel)
        assertTrue(world().get("coins").asDouble < coins)
    }

    @Test
    fun upgradingWithTooFewCoinsShowsTheDialogAndSendsNothing() {
        val map = openMap()
        SessionStore.getUser()!!.currentWorldsCoins = 10.0
        val city = cities(map).first { it.cityId == "cty001" }
        tapUpgrade(map, city)
        // The condition is never true, so this only lets 1000 ms pass, giving a wrongly posted
        // upgrade time to reach the server before the negative check.
        driver.waitUntil(1_000) { false }
        assertFalse("upgradeCity" in driver.server.paths())
        assertEquals(1, city.currentUpgradeLevel)
        assertTrue("dialog", map.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun unlockingTheNextStateOpensItAndDrawsItsCities() {
        val map = openMap()
        // states lists closed states too; idl002_wd001 must start closed.
        val state = map.mWorldGenerator.states.first { it.stateId == "idl002_wd001" }
        assertFalse(state.isOpen)
        // Unlocks through the world generator directly, without a popup tap.
        map.mWorldGenerator.onStateUnlock(state)
        assertTrue(driver.waitUntil { "buyState" in driver.server.paths() })
        assertTrue(driver.waitUntil { cities(map).any { it.stateId == "idl002_wd001" } })
        assertTrue(state.isOpen)
        assertTrue(world().getAsJsonArray("openStates").map { it.asString }.contains("idl002_wd001"))
    }

    @Test
    fun coinsRiseWhileTheMapStaysOpen() {
        val map = openMap()
        // the map starts its cars and coins a second after the streets are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The baseline is read after the 2 s idle, when earning has started; the binding must then
        // show at least 2 more coins within 5 s.
        val start = SessionStore.getUser()!!.currentWorldsCoins
        assertTrue(driver.waitUntil(5_000) { (map.mBinding.user?.currentWorldsCoins ?: 0.0) >= start + 2 })
    }

    @Test
    fun profileAndInviteButtonsOpenSettingsAndInviteFriends() {
        val map = openMap()
        map.mBinding.btnProfile.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the click runs 85 ms later
        // Each click is followed by its own nextScreen, so the second check sees only the screen
        // the invite button opened.
        assertTrue(driver.nextScreen() is SettingActivity)
        map.mBinding.btnInviteFriends.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(driver.nextScreen() is InviteFriendActivity)
    }
}
