/*
 * Maps an instance id and a JSON string from the in-app browser to a bridge event for the browser
 * bus. Five keys are checked directly; after that, each Preconditions helper is tried in a fixed
 * order with its factory, and the first non-null result is returned. Any exception, including one
 * for a missing nested field, becomes Event.InvalidEvent carrying the exception message.
 */
package app.event

import app.bridge.AppJSEventFactory
import app.bridge.BridgeEvent
import app.bridge.CaptureImageFactory
import app.bridge.DisplayErrorEventFactory
import app.bridge.OnPermissionRequestFactory
import app.bridge.ShowCalendarEventFactory
import app.bridge.StorePictureEventFactory
import org.json.JSONObject
import unnamed.Preconditions

object BrowserEventParser : Function2<String, String, Event> {
    override fun invoke(id: String, data: String): Event {
        try {
            val parsedData = JSONObject(data)
            // Key order sets priority: a payload with both closeBrowser and presentBrowserView
            // yields CloseBrowser.
            when {
                parsedData.has("closeBrowser") -> return BridgeEvent.CloseBrowser(id)
                // enableBack, enableForward and title are all required; getBoolean or getString
                // throws if one is absent.
                parsedData.has("navigationViewChange") -> return BridgeEvent.NavigationUIEvent(
                    id,
                    backButtonEnable = parsedData.getJSONObject("navigationViewChange").getBoolean("enableBack"),
                    forwardButtonEnabled = parsedData.getJSONObject("navigationViewChange")
                        .getBoolean("enableForward"),
                    title = parsedData.getJSONObject("navigationViewChange").getString("title")
                )
                parsedData.has("openShareSheet") -> return BridgeEvent.OpenShareSheet(
                    id,
                    data = parsedData.getJSONObject("openShareSheet").getString("data")
                )
                parsedData.has("presentBrowserView") -> return BridgeEvent.PresentBrowserView(id)
                // The url sits one level deeper, under data, so presentationStateChange needs
                // from, to and data.url, or the event is invalid.
                parsedData.has("presentationStateChange") -> return BridgeEvent.PresentationStateChange(
                    id,
                    from = parsedData.getJSONObject("presentationStateChange").getString("from"),
                    to = parsedData.getJSONObject("presentationStateChange").getString("to"),
                    url = parsedData.getJSONObject("presentationStateChange")
                        .getJSONObject("data")
                        .getString("url")
                )
            }
            Preconditions.parseCaptureImage(id, parsedData, CaptureImageFactory)?.also { return it }
            Preconditions.parsePermissionRequest(
                id,
                parsedData,
                OnPermissionRequestFactory
            )?.also { return it }
            Preconditions.parseAppJSEvent(id, parsedData, AppJSEventFactory)?.also { return it }
            Preconditions.parseShowCalendarEvent(id, parsedData, ShowCalendarEventFactory)?.also {
                return it
            }
            Preconditions.parseStorePictureEvent(
                id,
                parsedData,
                StorePictureEventFactory
            )?.also { return it }
            Preconditions.parseDisplayError(
                id, parsedData, DisplayErrorEventFactory
            )?.also { return it }
        } catch (e: Exception) {
            return Event.InvalidEvent(id, e.localizedMessage ?: "")
        }
        // Only reached when no key or helper matched; the raw data is prefixed to the message with
        // no separator.
        return Event.InvalidEvent(id, data + "No matching events found")
    }
}
