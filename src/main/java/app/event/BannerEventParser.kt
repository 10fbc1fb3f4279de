/*
 * Maps an instance id and a JSON string to a banner event: four keys are checked directly, then
 * each Preconditions helper is tried in a fixed order with its own factory, and the first non-null
 * result is returned. Bad JSON, missing fields or no match give Event.InvalidEvent rather than an
 * exception.
 */
package app.event

import banner.AdEvent
import banner.AppJsEventFactory
import banner.DisplayErrorEventFactory
import banner.OpenOutsideApplicationFactory
import banner.ShowCalendarEventFactory
import banner.ShowDraraTixBrowserFactory
import banner.ShowNativeBrowserFactory
import banner.StorePictureEventFactory
import org.json.JSONObject
import unnamed.Preconditions

object BannerEventParser : Function2<String, String, Event> {
    override fun invoke(id: String, data: String): Event {
        try {
            val parsedData = JSONObject(data)
            // The first listed key that is present wins, so a payload holding both loadAdSuccess
            // and onAdClicked becomes LoadAdSuccess.
            when {
                parsedData.has("loadAdSuccess") -> return AdEvent.LoadAdSuccess(id)
                parsedData.has("loadAdFailure") -> {
                    // A loadAdFailure without a nested error string throws here and ends up as an
                    // InvalidEvent through the catch below.
                    val error = parsedData.getJSONObject("loadAdFailure").getString("error")
                    return AdEvent.LoadAdFailure(id, error)
                }
                parsedData.has("onAdClicked") -> return AdEvent.AdClicked(id)
                parsedData.has("notifyAdClosed") -> return AdEvent.DraraTixBrowserClosed(id)
            }
            Preconditions.parseShowDraraTixBrowser(id, parsedData, ShowDraraTixBrowserFactory)?.also {
                return it
            }
            Preconditions.parseShowNativeBrowser(id, parsedData, ShowNativeBrowserFactory)?.also {
                return it
            }
            Preconditions.parseOpenOutsideApplication(id, parsedData, OpenOutsideApplicationFactory)?.also {
                return it
            }
            Preconditions.parseShowCalendarEvent(id, parsedData, ShowCalendarEventFactory)?.also {
                return it
            }
            Preconditions.parseStorePictureEvent(id, parsedData, StorePictureEventFactory)?.also {
                return it
            }
            Preconditions.parseAppJSEvent(id, parsedData, AppJsEventFactory)?.also {
                return it
            }
            Preconditions.parseDisplayError(id, parsedData, DisplayErrorEventFactory)?.also {
                return it
            }
        } catch (e: Exception) {
            return Event.InvalidEvent(id, e.localizedMessage ?: "")
        }
        // Reached only when nothing matched; the raw data is joined to the text with no separator,
        // so "{}" yields "{}No matching events found".
        return Event.InvalidEvent(id, data + "No matching events found")
    }
}
