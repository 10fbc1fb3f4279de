package webview

/**
 * Sends the WebView's height and width in a "webViewSizeChange" event.
 */
internal suspend fun WebViewPresenter2.onSizeChanged(heightDp: Float, widthDp: Float) {
    // Both values are in dp, as the parameter names say, not pixels.
    val payload = mapOf("height" to heightDp, "width" to widthDp)
    bridge.dispatch("webViewSizeChange", payload)
}
