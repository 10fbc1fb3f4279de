/*
 * Exercises the settings area after registering through the splash, which lands on the language
 * screen. It covers the settings list and its buttons, name and photo edits, contact messages,
 * Google and Facebook sign-in, rejection of bad Google tokens, and the rate and feedback sheets.
 * Tests act through real views and read results from the server's recorded requests,
 * SessionStore's current user, and the dialogs, toasts and started intents Robolectric records.
 * Helpers idle the driver before reading a dialog so pending ones are attached. Rate-sheet tests
 * clear both the session flag and the stored preference first.
 */
package com.velvera.cityrush

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.SignInClient
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.activity.ContactUsActivity
import com.velvera.cityrush.ui.activity.EditProfileActivity
import com.velvera.cityrush.ui.activity.LanguageSelectionActivity
import com.velvera.cityrush.ui.activity.NewWithdrawActivity
import com.velvera.cityrush.ui.activity.NotificationsActivity
import com.velvera.cityrush.ui.activity.PrivacyPolicyActivity
import com.velvera.cityrush.ui.activity.SettingActivity
import com.velvera.cityrush.ui.activity.TermsConditionActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import com.velvera.cityrush.controller.Controller
import session.PrefsHolder
import session.SessionStore
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SettingsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** Registers through the splash (it moves on to the languages), then opens the screen. */
    private fun <T : Activity> registeredThenOpen(type: Class<T>): T {
        driver.launch()
        // Any screen other than language selection fails the test before the target opens.
        assertTrue(driver.nextScreen() is LanguageSelectionActivity)
        // type.cast throws ClassCastException if open returns another activity.
        return type.cast(driver.open(Intent(app, type)))
    }

    /**
     * 50 ms of virtual time runs click actions the screens post with a short delay.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Consumes the next recorded started activity and returns its class name, or null when none
     * was started.
     */
    private fun startedScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun requestsTo(path: String) = driver.server.requests().filter { it.path == path }

    /** The texts of the alert the screen shows, if any. */
    private fun alertTexts(activity: FragmentActivity): List<String> {
        driver.idle()
        // Only the last DialogFragment is read; if there is none, or it has no dialog, the list is
        // empty.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog ?: return emptyList()
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view ends the walk for its whole subtree, and blank texts are skipped, so
            // only what the player can read is collected.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return texts
    }

    @Test
    fun settingsListsFiveRowsAndEachOpensItsScreen() {
        val settings = registeredThenOpen(SettingActivity::class.java)
        val rows = listOf("Edit Profile", "Language", "Contact Us", "Terms & Conditions", "Privacy Policy")
        assertTrue(driver.texts(settings).toString(), driver.texts(settings).containsAll(rows))
        val list = settings.findViewById<RecyclerView>(R.id.rvListing)
        assertEquals(5, list.adapter!!.itemCount)
        // Clears earlier starts so each startedScreen() below sees only the row just tapped.
        shadowOf(app).clearNextStartedActivities()

        // Each row's btnItem is clicked and 50 ms idled before reading, so list position i maps to
        // the i-th class below: 0 is EditProfileActivity through 4, PrivacyPolicyActivity.
        val opened = (0 until 5).map { position ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btnItem).performClick()
            later()
            startedScreen()
        }
        assertEquals(listOf(EditProfileActivity::class.java.name, LanguageSelectionActivity::class.java.name,
            ContactUsActivity::class.java.name, TermsConditionActivity::class.java.name, PrivacyPolicyActivity::class.java.name), opened)

        // These two are read without later(), so their screens must start directly in the click.
        settings.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals(NewWithdrawActivity::class.java.name, startedScreen())
        settings.findViewById<View>(R.id.notificationImage).performClick()
        assertEquals(NotificationsActivity::class.java.name, startedScreen())
    }

    @Test
    fun editProfileRenamesThePlayer() {
        val edit = registeredThenOpen(EditProfileActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.edtUsername)
        // The field starts filled with the registered name.
        assertEquals(SessionStore.getUser()!!.name, name.text.toString())

        name.setText("Road Builder")
        edit.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(driver.waitUntil { alertTexts(edit).contains("Your profile has been successfully updated.") })
        // single also proves the save sent exactly one request.
        assertEquals("Road Builder", requestsTo("changeUserFieldEstablished").single().body.get("name").asString)
        assertEquals("Road Builder", SessionStore.getUser()!!.name)
    }

    @Test
    fun anEmptyNameIsRefusedAndNothingIsSent() {
        val edit = registeredThenOpen(EditProfileActivity::class.java)
        // A name of only spaces must be refused just like an empty one.
        edit.findViewById<EditText>(R.id.edtUsername).setText("   ")
        edit.findViewById<View>(R.id.btnSave).performClick()
        driver.idle()
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast())
        assertTrue(requestsTo("changeUserFieldEstablished").isEmpty())
    }

    @Test
    fun aPickedPhotoIsUploadedAsBase64() {
        val edit = registeredThenOpen(EditProfileActivity::class.java)
        // The bytes the content resolver returns for the picked URI; the upload is decoded and
        // compared with them byte for byte.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2, 3)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))

        edit.findViewById<View>(R.id.ivProfile).performClick()
        driver.idle()
        val chooser = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        // Delivers the chooser's result with the picked URI as its data, as a gallery would.
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))

        assertTrue(driver.waitUntil { SessionStore.getUser()?.image?.startsWith("data:image/png;base64,") == true })
        val sent = requestsTo("uploadUserPhotoEstablished").single().body
        // The photo field must decode back to exactly the served bytes, so the upload sends the
        // file unchanged.
        assertEquals(png.toList(), android.util.Base64.decode(sent.get("photo").asString, android.util.Base64.DEFAULT).toList())
        assertEquals(SessionStore.getUser()!!.id, sent.get("userId").asString)
    }

    @Test
    fun contactUsSendsTheMessageAndRefusesAnEmptyOne() {
        val contact = registeredThenOpen(ContactUsActivity::class.java)
        contact.findViewById<EditText>(R.id.edtEmail).setText("rush.player@example.com")
        // Only the email is filled, so the empty message must be refused with a toast and no
        // request.
        contact.findViewById<View>(R.id.btnSend).performClick()
        driver.idle()
        assertEquals("Please enter your message.", ShadowToast.getTextOfLatestToast())
        assertTrue(requestsTo("sendMessageEstablished").isEmpty())

        contact.findViewById<EditText>(R.id.edt_message).setText("The bridge to Lima costs too much.")
        contact.findViewById<View>(R.id.btnSend).performClick()
        // The second click, now with a message, must end in the success alert.
        assertTrue(driver.waitUntil { alertTexts(contact).contains("Your message has been successfully sent.") })
        val sent = requestsTo("sendMessageEstablished").single().body
        assertEquals("The bridge to Lima costs too much.", sent.get("message").asString)
        assertEquals(SessionStore.getUser()!!.id, sent.get("userId").asString)
    }

    @Test
    fun googleSignInLinksTheVerifiedAccount() {
        val settings = registeredThenOpen(SettingActivity::class.java)
        val google = settings.findViewById<View>(R.id.btnGoogleLogin)
        // isShown is true only when the button and all its ancestors are visible.
        assertTrue(google.isShown)
        shadowOf(app).clearNextStartedActivities()

        google.performClick()
        // the account chooser opens; the person picks the account it offers
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(SignInClient.ACTION_CHOOSE_ACCOUNT, chooser.action)
        val request = shadowOf(settings).lastIntentSenderRequest
        // The request code of the last intent-sender request routes the result to the sign-in
        // launcher the click registered.
        settings.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, chooser)

        // loginType switching to LOGIN_GOOGLE marks that the link went through.
        assertTrue(driver.waitUntil { SessionStore.currentUser?.loginType == User.LOGIN_GOOGLE })
        val login = requestsTo("uuli").single().body
        assertEquals(SignInClient.TEST_ACCOUNT_SUBJECT, login.get("externalId").asString)
        // The uuli request carries the account's subject as externalId and the server client id as
        // audience.
        assertEquals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", login.get("audience").asString)
        assertEquals(SignInClient.TEST_ACCOUNT_SUBJECT, SessionStore.currentUser!!.externalUserID)

        // opened again, the screen shows the player as signed in with Google
        val again = driver.open(Intent(app, SettingActivity::class.java))
        // A newly opened screen reads the linked user, so both the Google button and
        // layoutAssociation stay hidden.
        assertFalse(again.findViewById<View>(R.id.btnGoogleLogin).isShown)
        assertFalse(again.findViewById<View>(R.id.layoutAssociation).isShown)
    }

    @Test
    fun facebookSignInLinksTheGraphProfile() {
        val settings = registeredThenOpen(SettingActivity::class.java)
        // No result is dispatched here; the click alone must reach the server with the test
        // account.
        settings.findViewById<View>(R.id.btnFacebookLogin).performClick()

        assertTrue(driver.waitUntil { SessionStore.currentUser?.loginType == User.LOGIN_FACEBOOK })
        val login = requestsTo("uuli").single().body
        assertEquals(LoginManager.TEST_ACCOUNT_ID, login.get("externalId").asString)
        assertEquals(LoginManager.TEST_ACCOUNT_TOKEN, login.get("externalValidationToken").asString)
        // isGoogleLogin false tells the server this uuli call is the Facebook path.
        assertFalse(login.get("isGoogleLogin").asBoolean)
        assertEquals("Rush Player", SessionStore.currentUser!!.name)
    }

    @Test
    fun aGoogleTokenIssuedForAnotherAppGivesNoUser() {
        registeredThenOpen(SettingActivity::class.java)
        val codes = mutableListOf<Int>()
        // Replacing the callback collects every status code getUserDetails reports.
        AuthManager.authCallback = object : AuthManager.AuthCallbackListener {
            override fun onAuthCallbackListeners(statusCode: Int, source: String, user: Any?) {
                codes += statusCode
            }
        }
        // Encodes one token segment as URL-safe Base64 without padding or line breaks.
        fun part(json: String) = android.util.Base64.encodeToString(json.toByteArray(),
            android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
        // 600 s after now keeps the first token unexpired, so only its audience is wrong.
        val exp = System.currentTimeMillis() / 1000 + 600
        val foreign = part("{}") + "." + part("""{"iss":"https://accounts.google.com","aud":"other.apps.googleusercontent.com","sub":"1","exp":$exp}""") + ".x"
        // The right audience, but exp 1 (one second after the epoch) is long past.
        val expired = part("{}") + "." + part("""{"iss":"https://accounts.google.com","aud":"YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com","sub":"1","exp":1}""") + ".x"
        runBlocking {
            AuthManager.getUserDetails(foreign)
            AuthManager.getUserDetails(expired)
        }
        // Each bad token yields one 400, in order, and no uuli request is made.
        assertEquals(listOf(400, 400), codes)
        assertTrue(requestsTo("uuli").isEmpty())
    }

    /** The rate sheet shows once per run and until feedback was given (both reset here). */
    private fun rateSheetHost(): SettingActivity {
        val settings = registeredThenOpen(SettingActivity::class.java)
        Controller.isFeedbackShown = false
        // Both the in-memory flag and the stored key must be cleared, or openRateDialog shows
        // nothing.
        PrefsHolder.instance!!.remove("was_feedback_shown")
        return settings
    }

    private fun sheet(activity: FragmentActivity, tag: String): View? {
        driver.idle()
        // Returns the decor view of the dialog shown under the tag, or null when that fragment or
        // its dialog does not exist.
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView
    }

    @Test
    fun feedbackFromTheRateSheetReachesTheServerAndStopsTheSheet() {
        val settings = rateSheetHost()
        settings.openRateDialog()
        // Answering no on the rate sheet leads to the feedback sheet.
        sheet(settings, "BottomSheetRate")!!.findViewById<View>(R.id.btnNo).performClick()
        val feedback = sheet(settings, "BottomSheetFeedback")!!
        feedback.findViewById<View>(R.id.btnSend).performClick()
        // Sending with an empty message must not reach the server.
        assertTrue(requestsTo("sendMessageEstablished").isEmpty())

        feedback.findViewById<EditText>(R.id.edt_message).setText("More states, please.")
        feedback.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(driver.waitUntil { alertTexts(settings).contains("Thank you for your feedback!") })
        assertEquals("More states, please.", requestsTo("sendMessageEstablished").single().body.get("message").asString)

        // Only the session flag is reset; the stored preference set by the sent feedback must
        // still keep the rate sheet away.
        Controller.isFeedbackShown = false
        settings.openRateDialog()
        assertEquals(null, sheet(settings, "BottomSheetRate"))
    }

    @Test
    fun ratingGoesThroughPlayReviewOrTheStorePage() {
        val settings = rateSheetHost()
        settings.openRateDialog()
        sheet(settings, "BottomSheetRate")!!.findViewById<View>(R.id.btnYes).performClick()
        driver.idle()
        // Answering yes stores was_feedback_shown and a previous_shown_date above 0.
        assertTrue(PrefsHolder.instance!!.prefs.getBoolean("was_feedback_shown", false))
        assertTrue(PrefsHolder.instance!!.prefs.getLong("previous_shown_date", 0) > 0)

        shadowOf(app).clearNextStartedActivities()
        settings.openRatingDialog()
        sheet(settings, "BottomSheetRating")!!.findViewById<View>(R.id.btnRating).performClick()
        val store = shadowOf(app).nextStartedActivity
        // Here the rating button must open the store page for the app's own package.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
