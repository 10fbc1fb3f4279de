/*
 * Wraps one WebView in a full-size FrameLayout and wires it to a presenter built by the SDK's
 * browser factory. attachPresenter installs the view client, chrome client and download listener
 * together, then registers the JavaScript bridges. Attach, detach and resize events are forwarded
 * to the presenter. destroy clears the presenter and clients, blanks the page and destroys the
 * WebView; nothing reattaches a presenter afterwards unless attachPresenter is called again.
 */
package webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.draratix.android.sdk.utility.DraraTixLog
import app.draratix.core.DraraTixSdk
import jsinterface.MraidJavascriptInterface
import jsinterface.OfferViewerJavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.presentation.BrowserFactory

/**
 * Container view for a [WebView].
 *
 * @property webView instance of the [WebView] that will be kept
 *
 * @constructor creates an instance with the supplied [WebView] or creates a new instance
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class WebViewContainer(
    context: Context,
    val webView: WebView = WebViewFactory.createWebView(context)
// using the constructor that uses a default style attribute
) : FrameLayout(context, null, DEFAULT_FLAGS), WebViewHost {
    var presenter: WebViewPresenter? = null
    override var containingActivity: Activity? = null
    /**
     * Read once at construction, so currentUrl and progress do not follow later loads.
     */
    override val currentUrl: String? = webView.url
    override val progress: Int = webView.progress
    override var pageReady = false
    /**
     * Cleared by postUrl.
     */
    var onLoadCallback: (() -> Unit)? = null

    /**
     * Re-read on each access; null until the SDK has an app component.
     */
    private val presenterFactory: BrowserFactory? get() = DraraTixSdk.instance.initDelegator?.appComponent?.browserFactory()
    private val scope: CoroutineScope? get() = DraraTixSdk.instance.initDelegator?.appComponent?.scope()

    init {
        // add the child webView
        webView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(webView)
    }

    fun removeJsInterfaces() {
        DraraTixLog.d("Removing JS Interfaces")
        // Only removes bridges when a presenter is set; the names must match those used in
        // addJsInterfaces.
        if (presenter != null) {
            with(webView) {
                removeJavascriptInterface("AndroidOfferViewerJavascriptInterface")
                removeJavascriptInterface("mraidJSInterface")
            }
        }
    }

    fun loadUrl(url: String, userAgent: String?) {
        // Bridges are registered before loading, so the new page's scripts can reach them.
        addJsInterfaces()
        DraraTixLog.d("loadUrl($url) with userAgent = $userAgent")
        // Null or blank keeps the WebView's current user agent.
        if (userAgent != null && !userAgent.isBlank()) {
            webView.settings.userAgentString = userAgent
        }
        webView.loadUrl(url)
    }

    fun attachPresenter(placementName: String, parentViewModelIdentifier: String, userAgent: String?) {
        if (userAgent != null && !userAgent.isBlank()) {
            webView.settings.userAgentString = userAgent
        }
        // If the factory is missing or returns null, the old clients and presenter stay in place.
        presenterFactory?.createPresenter(this, placementName, parentViewModelIdentifier)?.let {
            DraraTixLog.d("Updating webview with chrome, client, download, js listeners")
            webView.webViewClient = HyprWebViewClient(it)
            webView.webChromeClient = HyprWebChromeClient(it)
            webView.setDownloadListener(it)
            // Set after the clients, so addJsInterfaces below binds the bridges to this presenter.
            presenter = it
        }
        addJsInterfaces()
    }

    @SuppressLint("AddJavascriptInterface")
    fun addJsInterfaces() {
        DraraTixLog.d("Attaching JS Interfaces")
        // With no presenter, no bridge is added.
        presenter?.let {
            with(webView) {
                addJavascriptInterface(
                    OfferViewerJavascriptInterface(it),
                    "AndroidOfferViewerJavascriptInterface"
                )
                addJavascriptInterface(
                    MraidJavascriptInterface(it),
                    "mraidJSInterface"
                )
            }
        }
    }

    /**
     * Destroys the view and the underlying components (models, presenters, and views). Be
     * sure to call this when the view is no longer in use.
     */
    fun destroy() {
        // Cleanup runs first, while the presenter is still reachable.
        presenter?.let {
            (it as WebViewPresenter2).cleanup()
        }
        presenter = null

        containingActivity = null
        removeJsInterfaces()
        with(webView) {
            webChromeClient = null
            // An empty client replaces the presenter-bound one, so late page events do not reach
            // the presenter after cleanup.
            webViewClient = WebViewClient()
            // Blanks the page before destroy.
            loadUrl("about:blank")
            destroy()
        }
    }

    override fun onAttachedToWindow() {
        DraraTixLog.d("${(presenter as WebViewPresenter2?)?.viewModelIdentifier}onAttachedToWindow ")
        (presenter as WebViewPresenter2?)?.notifyEvent("onAttachedToWindow")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        DraraTixLog.d("${(presenter as WebViewPresenter2?)?.viewModelIdentifier}onDetachedFromWindow ")
        super.onDetachedFromWindow()
        (presenter as WebViewPresenter2?)?.notifyEvent("onDetachedFromWindow")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        presenter?.let {
            // Both sides go through the same call with this context; the presenter receives height
            // first, then width.
            val adjustedW = com.google.gson.internal.c.d(w, context)
            val adjustedH = com.google.gson.internal.c.d(h, context)
            val webViewPresenter = it as WebViewPresenter2
            webViewPresenter.launch { webViewPresenter.onSizeChanged(adjustedH, adjustedW) }
        }
    }

    override fun postUrl(url: String, postData: ByteArray?) {
        webView.postUrl(url, postData)
        onLoadCallback = null
    }

    companion object {
        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}
