/*
 * Forwards WebView chrome events to the presenter, which this client always casts to
 * WebViewPresenter2. Popup windows get a throwaway WebView whose navigations are sent to the
 * presenter's resource loader. Alerts and confirms are passed on with the JsResult still open.
 * Permission requests run in a presenter coroutine. File chooser requests keep the callback on the
 * presenter and emit an event.
 */
package webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.launch

class HyprWebChromeClient(val presenter: WebViewPresenter) : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap {
        // Falls back to a 10x10 ARGB_8888 bitmap when the platform supplies no poster, so callers
        // never get null.
        return super .getDefaultVideoPoster() ?: Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // The popup WebView is never shown; its client sends each URL it would open to the
        // presenter's resource loader instead.
        val newWebView = WebView(view.context)
        val presenter = presenter
        newWebView.webViewClient = object : WebViewClient() {
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                (presenter as WebViewPresenter2).apply {
                    DraraTixLog.d("${url}onCreateWindow ")
                    resourceLoader.loadUrl(url)
                }
                // True stops the popup from loading the page itself.
                return true
            }
        }

        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        // The transport must hold the new WebView before the message is sent, or the opener gets
        // no window.
        resultMsg.sendToTarget()
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        (presenter as WebViewPresenter2).onJavaScriptAlert(true, url, message, result)
        // Returning true means the page's alert stays blocked until its JsResult is confirmed or
        // cancelled, as the listener classes do.
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        (presenter as WebViewPresenter2).onJavaScriptAlert(false, url, message, result)
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val webViewPresenter = presenter as WebViewPresenter2
        webViewPresenter.launch { webViewPresenter.onPermissionRequest(request) }
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean{
        return (presenter as WebViewPresenter2).run {
            DraraTixLog.d("onShowFileChooser")
            // Any earlier chooser still waiting is resolved with null before being replaced, so
            // its page does not wait forever.
            this.filePathCallback?.onReceiveValue(null)
            this.filePathCallback = filePathCallback
            this.sendEvent("openFileChooser", mapOf("acceptTypes" to fileChooserParams.acceptTypes)) as Boolean
        }
    }
}
