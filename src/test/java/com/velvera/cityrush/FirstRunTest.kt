/*
 * Drives the first run through the app's real screens under Robolectric: the launcher, the
 * language choice, the welcome screen with its terms checkbox, and the terms and privacy screens.
 * The terms and privacy screens show PDFs fetched from the local game server that AppDriver
 * starts. Each test builds its own AppDriver, which resets the server and clears the app's
 * statics, and stop() finishes every activity the driver opened. PdfRenderer and its Page are
 * replaced by the two nested shadows. These read page sizes straight from the PDF bytes, so a
 * document screen can build its one-page view without native code.
 */
package com.velvera.cityrush

import android.app.Activity
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velvera.cityrush.ui.activity.LanguageSelectionActivity
import com.velvera.cityrush.ui.activity.PrivacyPolicyActivity
import com.velvera.cityrush.ui.activity.TermsConditionActivity
import com.velvera.cityrush.ui.activity.WelcomeActivity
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import session.PrefsHolder
import java.time.Duration
import java.util.Locale

/** Issue 3: language, welcome and terms, through to the intent that opens the game. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp", shadows = [FirstRunTest.PdfiumRenderer::class, FirstRunTest.PdfiumPage::class])
class FirstRunTest {
    /**
     * Built for each test instance, so every test starts with the server reset, the URL properties
     * set and the preferences holder and session user cleared.
     */
    private val driver = AppDriver()
    /**
     * The shadow queues the intents the app starts; reading nextStartedActivity removes the head,
     * so each intent is seen only once.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Field initializers run in order, so this reads the property only after the driver above has
     * set it.
     */
    private val documents = System.getProperty("cityrush.api.url") + "documents/"

    @After
    fun stop() {
        driver.stop()
    }

    /**
     * Throws while PrefsHolder.instance is null, which AppDriver sets at construction, so call it
     * only after the app has run.
     */
    private fun prefs() = PrefsHolder.instance!!.prefs

    /** The next screen the app starts, without opening it. */
    private fun nextIntent(): Intent? {
        var next: Intent? = null
        // Polls with the main looper running, for up to ten seconds; the lambda stores the intent
        // in the captured var so the intent itself can be returned.
        driver.waitUntil { next = app.nextStartedActivity; next != null }
        return next
    }

    private fun chooseSpanish(): WelcomeActivity {
        // The launcher screen is expected to start the language screen, which nextScreen waits for
        // and opens.
        driver.launch()
        val language = driver.nextScreen() as LanguageSelectionActivity
        val list = language.findViewById<RecyclerView>(R.id.rvListing)
        // Position 1 is the row the test expects to be Spanish, as the saved values checked later
        // show; idle lets the click's posted work run before Continue is pressed.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnLanguage).performClick()
        driver.idle()
        language.findViewById<View>(R.id.btnContinue).performClick()
        return driver.nextScreen() as WelcomeActivity
    }

    /**
     * Returns true only when the content's first child is a ViewPager with exactly one page and
     * that page's ImageView has a drawable; any other first child gives false.
     */
    private fun showsOnePdfPage(activity: Activity): Boolean {
        val pager = activity.findViewById<ViewGroup>(R.id.layout_content).getChildAt(0) as? ViewPager
        return pager?.adapter?.count == 1 && (pager.getChildAt(0) as? ImageView)?.drawable != null
    }

    /**
     * The chosen language must be saved in preferences, become the default locale and the resource
     * locale, and be sent as the Language header of the last request, loginEstablished.
     */
    @Test
    fun spanishIsSavedAndSentThenTheTermsMustBeAcceptedBeforeTheGameOpens() {
        val welcome = chooseSpanish()
        assertEquals("es", prefs().getString("app_language", ""))
        assertEquals("Spanish", prefs().getString("language_name", ""))
        assertTrue(prefs().getBoolean("is_language_saved", false))
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", welcome.resources.configuration.locales[0].language)
        assertTrue(driver.texts(welcome).contains("Build roads, grow cities and earn coins."))
        val registration = driver.server.requests().last()
        assertEquals("loginEstablished", registration.path)
        assertEquals(listOf("Spanish"), registration.headers["Language"])

        // start with the box unchecked: the error, nothing saved, no screen
        welcome.findViewById<View>(R.id.btnStartEarning).performClick()
        // Moves the looper clock 500 ms so any work the click posted with a delay has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(welcome.getString(R.string.error_accept_our_terms_and_conditions), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs().contains("was_terms_accepted"))
        // Null means the app started no screen since the queue was last read.
        assertEquals(null, app.nextStartedActivity)

        // the terms link opens the terms screen, which shows the stand-in's PDF
        val text = welcome.findViewById<TextView>(R.id.txt_terms_condition)
        val spanned = text.text as Spanned
        // Keys each clickable span by the words it covers, so the links are found by their text
        // rather than by their position.
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .associateBy { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() }
        assertEquals(setOf("Terms of Service", "Privacy Policy"), links.keys)
        links.getValue("Terms of Service").onClick(text)
        // Uses open rather than nextScreen, because nextIntent has already taken this intent off
        // the queue.
        val terms = driver.open(nextIntent()!!)
        assertTrue(terms is TermsConditionActivity)
        assertTrue("terms page shown", driver.waitUntil { showsOnePdfPage(terms) })
        // The terms PDF must have been fetched from the documents path the driver pointed the
        // terms setting at.
        assertTrue(driver.server.paths().contains("documents/terms-and-conditions.pdf"))

        // accepted: saved, and the game opens
        welcome.findViewById<AppCompatCheckBox>(R.id.ct_terms_condition).isChecked = true
        welcome.findViewById<View>(R.id.btnStartEarning).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(prefs().getBoolean("was_terms_accepted", false))
        // The game screen is checked by class name from the queued intent; it is not opened.
        assertEquals("com.velvera.cityrush.ui.activity.GameMapActivity", nextIntent()!!.component!!.className)

        // the same install starts again: splash goes straight to the game
        driver.launch()
        // Preferences survive within the test, so a second launch must skip language and terms and
        // go straight to the map.
        assertEquals("com.velvera.cityrush.ui.activity.GameMapActivity", nextIntent()!!.component!!.className)
    }

    @Test
    fun privacyPolicyShowsItsDocumentAndAnUnreachableOneShowsTheError() {
        val welcome = chooseSpanish()
        val text = welcome.findViewById<TextView>(R.id.txt_terms_condition)
        val spanned = text.text as Spanned
        // Takes the last span found, which the test relies on being the Privacy Policy link.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).last().onClick(text)
        val privacy = driver.open(nextIntent()!!)
        assertTrue(privacy is PrivacyPolicyActivity)
        assertTrue("privacy page shown", driver.waitUntil { showsOnePdfPage(privacy) })

        // Set before the screen is opened, so the new terms screen requests a file the server
        // doesn't have and must show pdf_error instead of a page.
        System.setProperty("cityrush.terms.url", documents + "missing.pdf")
        val terms = driver.open(Intent(welcome, TermsConditionActivity::class.java))
        assertTrue(driver.waitUntil { driver.texts(terms).contains(terms.getString(R.string.pdf_error)) })
    }

    @Test
    fun anotherRequestTypeSavesTheLanguageAndGoesBackToTheSplash() {
        // With requestType 1 the screen must show the change_language title and, on Continue,
        // return to the splash.
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity::class.java).putExtra("requestType", 1)
        val language = driver.open(intent)
        assertTrue(driver.texts(language).contains(language.getString(R.string.change_language)))
        // Position 2 is the row expected to be Portuguese, as the saved "pt" confirms.
        language.findViewById<RecyclerView>(R.id.rvListing).findViewHolderForAdapterPosition(2)!!
            .itemView.findViewById<View>(R.id.btnLanguage).performClick()
        driver.idle()
        language.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals("pt", prefs().getString("app_language", ""))
        assertEquals("com.velvera.cityrush.ui.activity.SplashActivity", nextIntent()!!.component!!.className)
        // The server logged no request at all, so this path must not register the device.
        assertTrue("no registration", driver.server.paths().isEmpty())
    }

    /**
     * PdfRenderer's pdfium is native code that Robolectric doesn't carry: this reads the page
     * count and sizes of the PDF from its page objects, and renders nothing.
     */
    @Implements(PdfRenderer::class)
    class PdfiumRenderer {
        /**
         * Holds one (width, height) pair per page, in file order; the page count is its size.
         */
        private val sizes = mutableListOf<Pair<Int, Int>>()

        /**
         * Decoding as ISO-8859-1 maps each byte to one char, so binary streams can't fail the
         * decode and the ASCII keys read as written.
         */
        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
            // read, not closed: the renderer owns the descriptor (closing it needs java.io opened to Robolectric)
            val pdf = String(java.io.FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
            // Matches "/Type /Page" followed by one character that is not "s", which rules out
            // "/Type /Pages". It then takes the nearest "/MediaBox [0 0 w h]" after it on the same
            // line, since "." doesn't cross newlines. For example "/Type /Page /MediaBox [0 0 612
            // 792]" adds 612 to 792.
            Regex("/Type /Page\\b[^s].*?/MediaBox \\[0 0 (\\d+) (\\d+)]").findAll(pdf)
                .forEach { sizes += it.groupValues[1].toInt() to it.groupValues[2].toInt() }
        }

        @Implementation
        protected fun getPageCount(): Int = sizes.size

        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page {
            // Builds a real Page with a null renderer and the index; Robolectric routes that
            // constructor to PdfiumPage's, which ignores both.
            val page = ReflectionHelpers.callConstructor(
                PdfRenderer.Page::class.java,
                ClassParameter.from(PdfRenderer::class.java, null), ClassParameter.from(Int::class.javaPrimitiveType, index)
            )
            // Hands the size to the page's shadow so getWidth and getHeight report it; an index
            // past the pages read throws IndexOutOfBoundsException.
            Shadow.extract<PdfiumPage>(page).size = sizes[index]
            return page
        }

        /**
         * Nothing to free: no native document was opened, and the descriptor is left to its owner.
         */
        @Implementation
        protected fun close() {
        }
    }

    /**
     * Reports the size openPage gave it and draws nothing, so the screen gets a bitmap of the
     * right size left as it was created.
     */
    @Implements(PdfRenderer.Page::class)
    class PdfiumPage {
        var size = 0 to 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer?, index: Int) {
        }

        @Implementation
        protected fun getWidth(): Int = size.first

        @Implementation
        protected fun getHeight(): Int = size.second

        @Implementation
        protected fun render(bitmap: android.graphics.Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?, mode: Int) {
        }

        @Implementation
        protected fun close() {
        }
    }
}
