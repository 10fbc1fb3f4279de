package com.velvera.cityrush

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.velvera.cityrush.controller.Controller
import session.PrefsHolder
import session.SessionStore
import standin.GameServer
import java.io.File
import java.net.URI

/**
 * Runs the app the way Android would, for the tests and the start: the game-server stand-in on
 * 127.0.0.1 with the app's setting pointed at it, the manifest's activities created from the
 * intents the app starts, the main looper run while the app waits for the server.
 */
class AppDriver {
    val server = shared
    private val started = mutableListOf<Activity>()

    init {
        server.reset()
        // the app's settings, pointed at the stand-in (a test may point one elsewhere)
        val host = URI(url)
        System.setProperty("cityrush.api.url", url)
        System.setProperty("cityrush.payments.url", url)
        System.setProperty("cityrush.ads.url", url)
        System.setProperty("cityrush.terms.url", url + "documents/terms-and-conditions.pdf")
        System.setProperty("cityrush.privacy.url", url + "documents/privacy-policy.pdf")
        System.setProperty("cityrush.probe.host", host.host)
        System.setProperty("cityrush.probe.port", host.port.toString())
        // the app's statics outlive the application Robolectric makes for each test
        PrefsHolder.instance = null
        SessionStore.currentUser = null
        Controller.isFeedbackShown = false
        Controller.isCoinGenerateStarted = false
        Controller.numberOfActionToOpenAppOfferDialog = 1
        // a device creates the providers of the manifest at start: Picasso's gives it its context
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.com.squareup.picasso")
        // what a device has and Robolectric leaves empty: its id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d1c3a7e9b2f4680")
    }

    fun stop() {
        started.forEach { if (!it.isFinishing) it.finish() }
    }

    /** Starts the manifest's launcher, as the home screen does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        started += activity
        idle()
        return activity
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the app to start another screen, and opens it. */
    fun nextScreen(timeoutMillis: Long = 10_000): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        waitUntil(timeoutMillis) { next = app.nextStartedActivity; next != null }
        return next?.let { open(it) }
    }

    /** The texts a person sees on the screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        idle()
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(activity: Activity, name: String): File {
        idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return png
    }

    companion object {
        /** One server for the JVM: the app builds its API client once, on the URL it reads first. */
        private val shared = GameServer()
        private val url = shared.start(0)
    }
}
