/*
 * Maps an instance id and a JSON string to a fullscreen event. Six keys are checked directly in a
 * fixed order; then each Preconditions helper is tried with a fullscreen-specific factory, and the
 * first non-null result is returned. Parse errors and missing required fields are caught and
 * returned as Event.InvalidEvent, as is input that nothing matches.
 */
package app.event

import fullscreen.CaptureFullscreenImageFactory
import fullscreen.CloseFullscreenFactory
import fullscreen.FullscreenEvent
import fullscreen.OpenExternalUrlFactory
import fullscreen.OpenNativeBrowserFactory
import fullscreen.PermissionRequestFactory
import fullscreen.ResumeFullscreenFactory
import fullscreen.ShowCalendarFactory
import fullscreen.ShowShareSheetFactory
import fullscreen.StoreImageFactory
import org.json.JSONObject
import unnamed.Preconditions

object WebViewEventParser : Function2<String, String, Event> {
    override fun invoke(id: String, data: String): Event {
        try {
            val parsedData = JSONObject(data)
            // Only the first present key is used, so a payload holding both webViewLoadStarted and
            // webViewError yields PageLoadStarted.
            when {
                parsedData.has("webViewLoadStarted") -> return FullscreenEvent.PageLoadStarted(
                    identifier = id,
                    url = parsedData.getJSONObject("webViewLoadStarted").getString("url")
                )
                parsedData.has("webViewLoadFinished") -> return FullscreenEvent.PageLoadFinished(
                    identifier = id,
                    url = parsedData.getJSONObject("webViewLoadFinished")
                        .getString("url")
                )
                // code is read with optInt, so a missing code becomes 0, while message and url
                // stay mandatory.
                parsedData.has("webViewError") -> return FullscreenEvent.PageError(
                    identifier = id,
                    message = parsedData.getJSONObject("webViewError").getString("message"),
                    code = parsedData.getJSONObject("webViewError").optInt("code"),
                    url = parsedData.getJSONObject("webViewError").getString("url")
                )
                // url, params and query are all required strings; dropping any one turns the whole
                // payload into an InvalidEvent.
                parsedData.has("catalogFrameReload") -> return FullscreenEvent.CatalogFrameReload(
                    identifier = id,
                    url = parsedData.getJSONObject("catalogFrameReload")
                        .getString("url"),
                    params = parsedData.getJSONObject("catalogFrameReload")
                        .getString("params"),
                    query = parsedData.getJSONObject("catalogFrameReload")
                        .getString("query")
                )
                parsedData.has("setRecoveryParams") -> return FullscreenEvent.SetRecoveryParams(
                    identifier = id,
                    params = parsedData.getJSONObject("setRecoveryParams")
                        .getString("params")
                )
                // isClosable and disableDialog must both be present booleans; getBoolean also
                // accepts the strings "true" and "false".
                parsedData.has("setClosable") -> return FullscreenEvent.SetClosable(
                    identifier = id,
                    isClosable = parsedData.getJSONObject("setClosable")
                        .getBoolean("isClosable"),
                    disableDialog = parsedData.getJSONObject("setClosable")
                        .getBoolean("disableDialog")
                )
            }
            // Helpers run in this order and the first non-null result wins, so earlier entries
            // take precedence when a payload could satisfy several.
            Preconditions.parseAppJSEvent(id, parsedData, CloseFullscreenFactory)
                ?.also { return it }
            Preconditions.parseShowDraraTixBrowser(id, parsedData, OpenExternalUrlFactory)
                ?.also { return it }
            Preconditions.parseShowNativeBrowser(id, parsedData, OpenNativeBrowserFactory)
                ?.also { return it }
            Preconditions.parseOpenOutsideApplication(id, parsedData, ShowShareSheetFactory)?.also { return it }
            Preconditions.parseShowCalendarEvent(id, parsedData, ShowCalendarFactory)?.also { return it }
            Preconditions.parseStorePictureEvent(id, parsedData, StoreImageFactory)?.also { return it }
            Preconditions.parseCaptureImage(
                id, parsedData, CaptureFullscreenImageFactory
            )?.also { return it }
            Preconditions.parsePermissionRequest(id, parsedData, PermissionRequestFactory)
                ?.also { return it }
            Preconditions.parseDisplayError(id, parsedData, ResumeFullscreenFactory)
                ?.also { return it }
        } catch (e: Exception) {
            // The exception's localized message becomes the error text, with an empty string when
            // it is null.
            return Event.InvalidEvent(id, e.localizedMessage ?: "")
        }
        // Without a match, the raw payload is prefixed to the message, so {"x":1} gives {"x":1}No
        // matching events found.
        return Event.InvalidEvent(id, data + "No matching events found")
    }
}
