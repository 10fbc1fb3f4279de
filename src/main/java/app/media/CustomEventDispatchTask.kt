package app.media

import org.json.JSONObject
import webview.WebViewContainer
import webview.WebViewContainerImpl

/**
 * Dispatches a custom event on the provided webview.
 *
 * @param webView the WebView where the event will be dispatched.
 * @param eventName the name of the event to dispatch.
 * @param eventDetail the event details.
 */
internal class CustomEventDispatchTask(
    private val webView: WebViewContainer,
    private val eventName: String,
    private val eventDetail: String
) {
    /**
     * Only works when webView is a WebViewContainerImpl; any other container throws
     * ClassCastException.
     */
    fun dispatch() {
        // JSONObject.quote turns both values into JS string literals, so quotes or newlines cannot
        // end the script early. detail arrives as a string.
        val script = "window.dispatchEvent(new CustomEvent(${JSONObject.quote(eventName)}, { detail: ${JSONObject.quote(eventDetail)} }));"
        (webView as WebViewContainerImpl).webView.evaluateJavascript(script, null)
    }
}
