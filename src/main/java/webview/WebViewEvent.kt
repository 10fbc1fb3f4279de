/*
 * Defines the sealed set of WebView events, each an Event built from its id string, so a when over
 * WebViewEvent can cover every subtype without an else branch.
 */
package webview

import app.event.Event

sealed class WebViewEvent(identifier: String) : Event(identifier) {
    /**
     * userAgent is the only nullable field in these events.
     */
    data class LoadUrlEvent(val id: String, val url: String, val userAgent: String?) : WebViewEvent(id)
    data class LoadDataEvent(val id: String, val url: String, val data: String,val mimeType:String,val encoding:String) : WebViewEvent(id)
    data class NavigateBack(val id: String): WebViewEvent(id)
    data class NavigateForward(val id: String): WebViewEvent(id)
    data class AddJavascriptInterface(val id: String): WebViewEvent(id)
    data class RemoveJavascriptInterface(val id: String): WebViewEvent(id)
    data class PauseJavascriptExecution(val id: String): WebViewEvent(id)
    data class ResumeJavascriptExecution(val id: String): WebViewEvent(id)
    /**
     * permissionId is an Int, like the key onPermissionRequest stores in pendingPermissions and
     * dispatches.
     */
    data class PermissionResponse(val id: String, val granted: Boolean, val permissionId: Int) : WebViewEvent(id)
    /**
     * A plain class, not a data class, so instances compare by reference.
     */
    class PreloadResourcesEvent(id: String, val resources: Array<String>) : WebViewEvent(id)
    data class ImageCaptured(val id: String, val url:String): WebViewEvent(id)

    /**
     * Every setting is required, so a sender supplies all current values at once.
     */
    data class WebViewConfigUpdate(
        val id: String,
        val scrollable: Boolean,
        val bounceEnable: Boolean,
        val allowPinchGesture: Boolean,
        val linkPreview: Boolean,
        val javascriptEnabled: Boolean,
        val domStorageEnabled: Boolean,
        val loadWithOverviewMode: Boolean,
        val useWideViewPort: Boolean,
        val displayZoomControls: Boolean,
        val builtInZoomControls: Boolean,
        val supportMultiWindow: Boolean,
        val backgroundColor: String,
        val customUserAgent: String,
        val playbackRequiresUserAction: Boolean
    ) : WebViewEvent(id)

    /**
     * One shared instance with no fields.
     */
    object NoOpEvent : WebViewEvent("")

}
