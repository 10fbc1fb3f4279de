/*
 * Drives the withdraw screen and its bottom sheets and dialogs under Robolectric, acting on views
 * as a user would after registering through the splash. The app's work and the driver's server
 * answer asynchronously, so every wait goes through until, which advances the main looper's clock
 * and polls a condition; shows, shown and pick are built on it. Assertions read back both what is
 * on screen and the requests the server recorded, by path and JSON body. Each test therefore
 * checks that a flow sent the right calls and held the others back.
 */
package com.velvera.cityrush

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.ui.activity.LanguageSelectionActivity
import com.velvera.cityrush.ui.activity.NewWithdrawActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetPaymentProof
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetTransactionHistory
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawConfirmation
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail
import com.velvera.withdrawfunds.dialog.LibSelectTemplateDialog
import com.velvera.withdrawfunds.dialog.LibSharingRewardDialog
import com.velvera.withdrawfunds.dialog.LibWithdrawSuccessDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class WithdrawTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** Registers through the splash, then opens the withdraw screen as settings does. */
    private fun openWithdraw(): NewWithdrawActivity {
        driver.launch()
        // Reaching the language screen means the version check and device login have run, as
        // SplashActivityTest checks, so a session id is saved before the withdraw screen starts.
        assertTrue(driver.nextScreen() is LanguageSelectionActivity)
        return driver.open(Intent(app, NewWithdrawActivity::class.java)) as NewWithdrawActivity
    }

    /** Lets the app's delayed work and the server's answers run until the condition holds. */
    private fun until(condition: () -> Boolean): Boolean {
        // Each round moves the main looper's clock 100 ms, so 500 rounds cover 50 s of posted
        // work, then sleeps 20 ms of real time so replies from other threads can arrive; false
        // means the condition never held.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun shows(activity: FragmentActivity, vararg texts: String) = until { driver.texts(activity).containsAll(texts.toList()) }

    /**
     * Collects non-blank texts of shown views only: a view that is not shown returns before its
     * children are visited, so a hidden sheet or row adds nothing.
     */
    private fun textsOf(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals the string
     * exactly; unlike textsOf it also looks inside hidden views, and it gives null when nothing
     * matches.
     */
    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Polls until a fragment of type T has created its view, so one that is added but not yet laid
     * out is passed over; after the until time-out it gives null, which the callers' !! turns into
     * a failure.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? {
        var found: T? = null
        until { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found
    }

    /**
     * Reads the tvTitle view inside the latest toast's own view, so no toast, or a toast without
     * such a view, gives null.
     */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    /** Picks the provider on the withdraw screen and opens its detail sheet. */
    private fun pick(screen: FragmentActivity, provider: String): LibBottomSheetWithdrawDetail {
        assertTrue(shows(screen, provider))
        var row: View = viewWithText(screen.window.decorView, provider)!!
        // Climbs from the matched text to the enclosing row with id mainLayout, which takes the
        // click; if no ancestor has that id, the climb runs past the top view and the cast throws.
        while (row.id != R.id.mainLayout) row = row.parent as View
        row.performClick()
        val withdraw = screen.findViewById<View>(R.id.btnWithdraws)
        assertTrue(until { withdraw.visibility == View.VISIBLE })
        withdraw.performClick()
        return shown<LibBottomSheetWithdrawDetail>(screen)!!
    }

    /** Withdraws 5 USD to a PayPal account, confirms, and returns the success dialog. */
    private fun withdrawFive(screen: FragmentActivity): LibWithdrawSuccessDialog {
        val detail = pick(screen, "PayPal")
        detail.binding.edtEmail.setText("me@example.com")
        detail.binding.edtAmount.setText("5")
        detail.binding.btnWithdraws.performClick()
        shown<LibBottomSheetWithdrawConfirmation>(screen)!!.binding.btnWithdraws.performClick()
        return shown<LibWithdrawSuccessDialog>(screen)!!
    }

    @Test
    fun showsTheProvidersAndTheBalance() {
        val screen = openWithdraw()
        assertTrue("${driver.texts(screen)} ${driver.server.paths()}", shows(screen, "PayPal", "Bitcoin", "Bank transfer", "10.00 USD"))
        assertTrue(driver.server.paths().containsAll(listOf("getWithdrawedConfig", "getWithdrawInfo", "getWithdrawedOptions", "getMyWithdrawHistory")))
    }

    @Test
    fun withdrawsThroughConfirmationAndSuccessThenListsItInTheHistory() {
        val screen = openWithdraw()
        val success = withdrawFive(screen)
        assertEquals("5.00 USD", success.binding.txtAmount.text.toString())
        val request = driver.server.requests().single { it.path == "requestMoneyWithdraw" }.body
        // 5 USD is sent as 500 coins, 100 per dollar.
        assertEquals(500, request.get("moneyRequestedInCoins").asInt)
        assertEquals("me@example.com", request.get("cryptoEmail").asString)
        assertEquals("1", request.get("type").asString)

        success.binding.imgClose.performClick()
        // 5.00 USD here equals the 10.00 USD shown at the start less the 5 withdrawn.
        assertTrue(driver.texts(screen).toString(), shows(screen, "5.00 USD"))
        screen.findViewById<View>(R.id.btnSeeTransaction).performClick()
        val history = shown<LibBottomSheetTransactionHistory>(screen)!!
        assertTrue(until { textsOf(history.binding.root).contains("me@example.com") })
    }

    @Test
    fun anAmountAboveTheBalanceOrAnEmptyAccountIsRefusedWithoutARequest() {
        val screen = openWithdraw()
        val detail = pick(screen, "PayPal")
        detail.binding.edtEmail.setText("me@example.com")
        // 25 is above the 10.00 USD balance, so the sheet refuses with a toast and sends no
        // request.
        detail.binding.edtAmount.setText("25")
        detail.binding.btnWithdraws.performClick()
        assertEquals(app.getString(R.string.lib_amount_greater_than_max), lastToast())

        detail.binding.edtEmail.setText("")
        detail.binding.edtAmount.setText("5")
        detail.binding.btnWithdraws.performClick()
        // The message is the library string followed by the provider name and "email".
        assertEquals("${app.getString(R.string.lib_empty_email_message)} PayPal email", lastToast())
        // Lets a second of delayed work run, so a request posted late would still be caught by the
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(driver.server.paths().contains("requestMoneyWithdraw"))
        assertTrue(screen.supportFragmentManager.fragments.none { it is LibBottomSheetWithdrawConfirmation })
    }

    @Test
    fun proofsOfPaymentOpenOnTheFirstPageAndScrollingLoadsTheNext() {
        val screen = openWithdraw()
        assertTrue(shows(screen, "PayPal"))
        screen.findViewById<View>(R.id.txtSeeAll).performClick()
        val proofs = shown<LibBottomSheetPaymentProof>(screen)!!
        val list = proofs.binding.lbRvPaymentProof
        // Pages hold 20 proofs here: the first request asks from offset 0 and fills at least 20
        // rows.
        assertTrue(until { (list.adapter?.itemCount ?: 0) >= 20 })
        assertEquals(0, driver.server.requests().first { it.path == "getProofOfPayments" }.body.get("offset").asInt)

        val scroll = proofs.binding.nestedScroll
        // Scrolling to the full height of the scroll view's child reaches its bottom, which must
        // ask for the next page at offset 20 and grow the list to 40 or more.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight)
        assertTrue(driver.server.paths().toString(), until { driver.server.requests().any { it.path == "getProofOfPayments" && it.body.get("offset").asInt == 20 } })
        assertTrue(until { list.adapter!!.itemCount >= 40 })
    }

    @Test
    fun aWithdrawalSharedAsAFacebookPostIsRecordedAndRewarded() {
        val screen = openWithdraw()
        withdrawFive(screen).binding.layoutFBPost.performClick()
        val templates = shown<LibSelectTemplateDialog>(screen)!!
        assertTrue(until { templates.binding.adapterTemplate?.itemCount == 3 })
        templates.binding.btnShare.performClick()

        assertTrue(driver.server.paths().toString(), shown<LibSharingRewardDialog>(screen) != null)
        val image = driver.server.requests().single { it.path == "generateImageToSharePayment" }.body
        // No template is tapped, so the image request carries city, the key the dialog starts
        // with.
        assertEquals("city", image.get("templateKey").asString)
        val share = driver.server.requests().single { it.path == "userShareWithdraw" }.body
        assertEquals("facebookPost", share.get("shareOptionString").asString)
        assertTrue(share.get("imageUrl").asString.endsWith(".png"))
    }

    @Test
    fun anInstagramStoryIsHandedToInstagramWithTheImage() {
        val screen = openWithdraw()
        withdrawFive(screen).binding.layoutInstaStory.performClick()
        val templates = shown<LibSelectTemplateDialog>(screen)!!
        assertTrue(until { templates.binding.adapterTemplate?.itemCount == 3 })
        templates.binding.btnShare.performClick()

        var started: Intent? = null
        assertTrue(until {
            // Each read removes the next recorded start from the shadow's queue, so the last
            // non-null intent is kept across rounds.
            started = shadowOf(screen).nextStartedActivityForResult?.intent ?: started
            started?.action == "com.instagram.share.ADD_TO_STORY"
        })
        assertEquals("com.instagram.android", started!!.`package`)
        assertEquals("image/*", started!!.type)
    }

    @Test
    fun closingTheTemplatesCancelsTheShare() {
        val screen = openWithdraw()
        withdrawFive(screen).binding.layoutFBPost.performClick()
        val templates = shown<LibSelectTemplateDialog>(screen)!!
        templates.binding.imgClose.performClick()
        assertTrue(until { templates.isRemoving || templates.view == null })
        assertTrue(driver.server.paths().contains("userCancelToShareWithdraw"))
        assertFalse(driver.server.paths().contains("userShareWithdraw"))
    }

    @Test
    fun withoutAConnectionTheLibrarySendsNothing() {
        // Binding port 0 takes a free port, and use closes it at once, leaving a port nothing
        // listens on.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("cityrush.probe.port", closed.toString())
        val screen = openWithdraw()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The prefix covers getWithdrawInfo, getWithdrawedConfig and getWithdrawedOptions but not
        // getMyWithdrawHistory.
        assertTrue(driver.server.paths().toString(), driver.server.paths().none { it.startsWith("getWithdraw") })
        assertFalse(driver.texts(screen).contains("PayPal"))
    }
}
