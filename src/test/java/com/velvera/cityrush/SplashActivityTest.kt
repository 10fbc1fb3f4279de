/*
 * Runs the app's first launch under Robolectric. From the splash, the next screen must be the
 * language list with three languages, reached after exactly two server calls: the version check,
 * then the device login. The login must send deviceType Android, and a non-empty session id must
 * be saved in the preferences.
 */
package com.velvera.cityrush

import androidx.recyclerview.widget.RecyclerView
import com.velvera.cityrush.ui.activity.LanguageSelectionActivity
import com.velvera.cityrush.ui.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.PrefsHolder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SplashActivityTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun firstRunChecksTheVersionRegistersTheDeviceAndOpensTheLanguages() {
        val splash = driver.launch()
        assertTrue(splash is SplashActivity)

        val language = driver.nextScreen()
        assertTrue("language screen opens, got $language ${driver.server.requests()}", language is LanguageSelectionActivity)
        assertEquals(listOf("checkVersionEstablished", "loginEstablished"), driver.server.paths())
        // Index 1 is the login, the second call in the order asserted just above.
        val registration = driver.server.requests()[1].body
        assertEquals("Android", registration.get("deviceType").asString)

        val list = language!!.findViewById<RecyclerView>(R.id.rvListing)
        assertEquals(3, list.adapter!!.itemCount)
        val texts = driver.texts(language)
        assertTrue(texts.toString(), texts.containsAll(listOf("English", "Spanish", "Portuguese")))
        assertTrue("session saved", PrefsHolder.instance!!.prefs.getString("session_id", "")!!.isNotEmpty())
    }
}
