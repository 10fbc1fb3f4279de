/*
 * Fetches the configuration string from the presenter, parses it as a WebViewEvent and hands that
 * event to onEvent.
 */
package webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConfigParser

suspend fun WebViewPresenter2.loadConfigCoroutine() {
    val configuration =
        dispatchEvent("getWebViewConfigurationString", null) as String
    val webViewEvent = ConfigParser.parse(jsonParser, configuration) as WebViewEvent

    // Whatever dispatcher the caller uses, onEvent runs on Dispatchers.Main.
    withContext(Dispatchers.Main) {
        onEvent(webViewEvent)
    }
}
