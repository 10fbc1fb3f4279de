package webview

/**
 * Called when the WebView's render process is gone; dispatches "onWebViewCrash".
 */
internal suspend fun WebViewPresenter2.onRenderProcessGone() {
    // The crash event carries no payload, so null is passed.
    dispatch("onWebViewCrash", null)
}
