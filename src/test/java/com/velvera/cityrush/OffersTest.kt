/*
 * Reaches the offers screen as a player would: registration through the splash, the map, then its
 * offers button. It then checks the offer list against what the server sends. One test taps a
 * listed offer and expects a startOffer request plus an ACTION_VIEW intent for its link. Another
 * calls AttributesViewModel directly to see the server's swipe-check flag go from true to false
 * once the user is marked real.
 */
package com.velvera.cityrush

import android.content.Intent
import android.os.Looper
import ads.applovin.ImpressionResponse
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsBootstrap
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.OffersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Issue 9: the offers screen, reached from the map, lists the offer wall the server sends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class OffersTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun openOffers(): OffersActivity {
        driver.launch()
        driver.nextScreen()
        val map = driver.open(Intent(RuntimeEnvironment.getApplication(), GameMapActivity::class.java)) as GameMapActivity
        // Lets the map finish its posted work before the offers button is tapped.
        driver.idle()
        map.mBinding.btnOffers.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the click runs 85 ms later
        val offers = driver.nextScreen()
        // The message names whatever screen opened instead.
        assertTrue("offers screen, got $offers", offers is OffersActivity)
        return offers as OffersActivity
    }

    /** The map's offers button opens the screen, which lists the intro offer and the offer wall. */
    @Test
    fun mapOpensOfferList() {
        val offers = openOffers()
        assertTrue("offers shown: ${driver.texts(offers)}, calls ${driver.server.paths()}",
            driver.waitUntil { driver.texts(offers).containsAll(listOf("Play City Builder", "Daily Quiz", "Sign up for the newsletter")) })
        assertTrue(driver.server.paths().containsAll(listOf("getIntroOfferNewStyle", "getOfferwallForUserNewStyle")))
    }

    /** Tapping an offer starts it on the server and opens its link. */
    @Test
    fun tappedOfferStartsAndOpensItsLink() {
        val offers = openOffers()
        val list = offers.findViewById<RecyclerView>(R.id.offersRecyclerView)
        // Three rows, the intro offer plus the wall; idle then lays out the rows so a view holder
        // exists at position 1.
        assertTrue(driver.waitUntil { (list.adapter?.itemCount ?: 0) == 3 })
        driver.idle()
        // Position 1 is the second row, whose link is checked below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var opened: Intent? = null
        // nextStartedActivity is consumed on each poll, so the lambda keeps the first non-null
        // intent in opened.
        assertTrue(driver.waitUntil { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened != null })
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://offers.example/daily-quiz", opened!!.dataString)
        assertTrue(driver.server.paths().contains("startOffer"))
    }

    /** With a VPN the server asks for the slide check until the view model marks the user real. */
    @Test
    fun markedRealUserIsNoLongerAskedForTheSlideCheck() {
        val offers = openOffers()
        val model = ViewModelProvider(offers)[AttributesViewModel::class.java]
        // Sends one foreground status with fixed arguments and waits for the observed answer; it
        // returns null if none arrives, which fails the equality checks below.
        fun swipeCheck(): Boolean? {
            var answer: ImpressionResponse? = null
            model.sendForegroundStatus(AdsBootstrap.userId, true, offers.packageName, true, false, null, true).observe(offers) { answer = it }
            driver.waitUntil { answer != null }
            return answer?.needToShowSwipeCheck
        }
        // Before marking, the answer asks for the swipe check; after markUserAsReal the same
        // request must no longer ask.
        assertEquals(true, swipeCheck())
        var marked = false
        // Any emitted value counts as done; the value itself is not checked.
        model.markUserAsReal(offers.packageName, AdsBootstrap.userId).observe(offers) { marked = true }
        assertTrue(driver.waitUntil { marked })
        assertEquals(false, swipeCheck())
    }
}
