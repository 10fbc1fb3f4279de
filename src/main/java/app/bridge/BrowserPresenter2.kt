/*
 * Carries out bridge requests that take the user away from the current screen: calendar inserts,
 * Custom Tabs, a DraraTix browser from the SDK's browser factory, outside links, the share sheet
 * and photo saving. Each action reads the mutable context first. Launches that succeed and leave
 * the app report onOutsideAppPresented to the optional listener. overlayPresented is the only
 * state shared between calls: showPlatformBrowser sets it, and otherwise only setOverlayPresented
 * changes it. Failures inside the try blocks are logged, not rethrown.
 */
package app.bridge

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.calendar.CalendarEventParser
import app.draratix.core.DraraTixSdk
import com.google.gson.internal.f_2
import com.draratix.android.sdk.utility.DraraTixLog

/**
 * Every action returns silently while context is null. With singleInstance set, overlayPresented
 * stops a second platform or DraraTix browser from opening.
 */
class BrowserPresenter2(
    var context: Context? = null,
    private val calendarEventController: CalendarEventParser = CalendarEventParser(),
    private val singleInstance: Boolean = false
) : BrowserCallbacks {

    interface BrowserListener {
        fun onOutsideAppPresented()
        fun onDraraTixBrowserClosed()
        fun onDraraTixBrowserPresented()
    }

    /**
     * Read only when singleInstance is true. Once a Custom Tab opens it stays true until
     * setOverlayPresented(false) is called.
     */
    private var overlayPresented: Boolean = false

    override fun setOverlayPresented(presented: Boolean) {
        overlayPresented = presented
    }

    var listener: BrowserListener? = null

    override fun draraTixBrowserClosed() {
        throw NullPointerException()
    }

    override fun createCalendarEvent(data: String) {

        var failureMessage = "Error creating calendar event."
        val context = context ?: return
        // success is the value of the try expression. It is true only after startActivity returns
        // and false from any catch, so the listener fires only when the calendar activity actually
        // started.
        val success = try {
            val params = calendarEventController.parseEvent(data)
            val intent = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")

            // Each parsed parameter becomes an extra typed by its runtime value. Long and Int keep
            // their type and anything else is cast to String, so a null or other type fails the
            // cast and falls to the generic catch, which logs the default message.
            for (key in params.keys) {
                val param = params[key]
                when (param) {
                    is Long -> intent.putExtra(key, param)
                    is Int -> intent.putExtra(key, param)
                    else -> intent.putExtra(key, param as String)
                }
            }
            // Needed because context may be a non-Activity context, such as an Application, which
            // cannot start an activity without a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) { // Activity not found for the intent
            failureMessage = "Calendar app not installed."
            false
        } catch (e: IllegalArgumentException) {
            failureMessage = "Invalid params for calendar event."
            false
        } catch (e: Exception) {
            false
        }
        if (!success) {
            DraraTixLog.d(failureMessage)
        } else {
            listener?.onOutsideAppPresented()
        }
    }

    override fun showPlatformBrowser(url: String) {
        val context = context ?: return

        if (singleInstance && overlayPresented) {
            DraraTixLog.d("DraraTix Overlay already presented.")
            return
        }

        try {
            val url: Uri = Uri.parse(url)
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            // An Activity context can start the tab in its own task, but an Application context
            // needs NEW_TASK.
            if (context is Application) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            customTabsIntent.launchUrl(context, url)
            listener?.onOutsideAppPresented()
            // Set only after launchUrl returns, so a failed launch leaves the flag clear and a
            // later call can try again.
            setOverlayPresented(true)
        } catch (e: ActivityNotFoundException) {
            DraraTixLog.d(
                "Could not find custom tab activity: " + e.localizedMessage
            )
        } catch (e: Exception) {
            DraraTixLog.d(
                "Could not launch custom tab: " + e.localizedMessage
            )
        }
    }

    override fun showDraraTixBrowser(placementName: String, baseAdId: String) {
        val context = context ?: return


        // A missing delegate, components or factory returns before the single-instance check, so
        // nothing is logged in that case.
        val components = DraraTixSdk.instance.delegate?.components ?: return
        val factory = components.browserFactory() ?: return
        if (singleInstance && overlayPresented) {
            DraraTixLog.d("DraraTix Overlay already presented.")
            return
        }
        val browserConnector = factory.create(null, placementName, baseAdId)
        val url = browserConnector.currentUrl() ?: return
        browserConnector.initialize(context)
        browserConnector.setCallback(object : BrowserCallbackAdapter() {

        })
        // Unlike showPlatformBrowser, this path neither sets overlayPresented nor notifies the
        // listener.
        factory.show(context, placementName, url)
        browserConnector.pause()
    }

    override fun openOutsideApplication(url: String) {
        val context = context ?: return

        // The listener fires only when f_2.b returns true. A false result is silent.
        if (f_2.b(context, url)) {
            listener?.onOutsideAppPresented()
        }
    }

    override fun openShareSheet(data: String) {
        val context = context ?: return
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, data)
        sendIntent.type = "text/plain"
        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
        listener?.onOutsideAppPresented()
    }

    override suspend fun savePhoto(imageUri: String) {
        val context = this.context ?: return
        // Nothing is saved when the delegate, its components or photoSaver is null. The save runs
        // in the caller's coroutine.
        DraraTixSdk.instance.delegate?.components.let {
            it?.photoSaver()?.save(context, imageUri)
        }
    }
}
