/*
 * Fires pixel tracking for one impression event by evaluating a JavaScript call in the event
 * controller's JS engine, with the event string placed inside a single-quoted literal after
 * escaping.
 */
package app.ads.jobs

import analytics.DefaultEventController
import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController

internal class ImpressionTrackingRequestCoroutine(
    private val controller: DraraTixWebTrafficViewController,
    private val trackingEvent: String
) {

    suspend fun execute() {
            val eventController = controller.eventController as DefaultEventController
            eventController.jsEngine.evaluate("HYPREventController.sendPixelTrackingEvents('${escapeJsString(trackingEvent)}')")
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c < ' ' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
                    sb.append("\\u%04x".format(c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
