package webview

/**
 * Dispatches the "onPageStarted" event with the page URL.
 */
internal suspend fun WebViewPresenter2.onPageStarted(url: String) {
    // The page URL is sent under the key "url", its only field.
    val payload = mapOf("url" to url)
    bridge.dispatch("onPageStarted", payload)
}
