/*
 * Relays WebView navigation, error, crash and request events to the presenter, cast to
 * WebViewPresenter2, mostly by launching presenter coroutines. Values are read from the WebView on
 * the callback thread before each launch, so the coroutine never touches the WebView. After each
 * page start and finish, updateNavigationState sends a full history snapshot. Main-frame and
 * subframe navigations are resolved by the presenter's resource loader, which decides whether the
 * WebView or the container loads the URL.
 */
package webview

import android.graphics.Bitmap
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.draratix.android.sdk.utility.DraraTixLog
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch
import media.UrlOverrideResult

class HyprWebViewClient(client: WebViewPresenter) : WebViewClient() {
    /**
     * Typed as NavigationListener, but every use below casts it to WebViewPresenter2.
     */
    val presenter: NavigationListener = client


    fun updateNavigationState(view: WebView) {
        // Works on a copy, so the list stays stable even if the WebView navigates while the URLs
        // are collected.
        val backForwardList = view.copyBackForwardList()
        val urls = ArrayList<String>()


        val currentIndex = backForwardList.currentIndex
        val currentUrl = backForwardList.currentItem?.url
        (0 until backForwardList.size).mapTo(urls) { backForwardList.getItemAtIndex(it).url }

        val host = try {
            URL(view.url).host
        } catch (ex: MalformedURLException) {
            view.url
        }

        val canGoBack = view.canGoBack()
        val canGoForward = view.canGoForward()
        val title = view.title
        val webViewPresenter = presenter as WebViewPresenter2
        // All values were captured above; only plain data crosses into the coroutine.
        webViewPresenter.launch {
            webViewPresenter.onHistoryChanged(
                canGoBack,
                canGoForward,
                currentIndex,
                currentUrl,
                host,
                title,
                urls
            )
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        val webViewPresenter = presenter as WebViewPresenter2
        webViewPresenter.launch { webViewPresenter.onPageFinished(url) }
        // Runs after the launch, so history is refreshed even though the page event is delivered
        // asynchronously.
        updateNavigationState(view)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val webViewPresenter = presenter as WebViewPresenter2
        webViewPresenter.launch { webViewPresenter.onPageStarted(url) }
        updateNavigationState(view)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        (presenter as WebViewPresenter2).onReceivedError(description, errorCode.toString(), failingUrl)
    }

    /**
     * Registered by WebViewContainer.attachPresenter, so the presenter's view is expected to be
     * that container.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        DraraTixLog.d("${view?.hashCode()}onRenderProcessGone for ")
        val webViewPresenter = presenter as WebViewPresenter2
        DraraTixLog.e("onRenderProcessGone - The webview has reported a crash")
        webViewPresenter.launch { webViewPresenter.onRenderProcessGone() }

        // Returning true keeps the application from being terminated when the renderer process
        // crashes; the crashed webview is removed from the presenter's container.
        webViewPresenter.view?.let {
            val container = it as WebViewContainer
            DraraTixLog.d("${container.webView.hashCode()}Removing webview {")
            // Removes the WebView child only; the container itself stays in its parent.
            container.removeAllViews()
        }


        return true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()
        val scheme = request.url.scheme
        val isForMainFrame = request.isForMainFrame
        val webViewPresenter = presenter as WebViewPresenter2
        webViewPresenter.launch {
            webViewPresenter.shouldInterceptRequest(
                url,
                isForMainFrame,
                scheme
            )
        }
        // Always null: the presenter is only told about the request, and the WebView fetches every
        // resource itself.
        return null
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val webViewPresenter = presenter as WebViewPresenter2

        // Cancel and Ignore both block the load; Default alone lets the WebView proceed.
        return when (val result = webViewPresenter.resourceLoader.resolve(url, request.isForMainFrame)) {
            is UrlOverrideResult.OpenUrl -> {
                (webViewPresenter.view as WebViewContainer?)?.loadUrl(result.url, null)

                // True because the container started the load itself; if the presenter's view is
                // missing, nothing loads.
                true
            }

            UrlOverrideResult.Cancel,
            UrlOverrideResult.Ignore -> {
                true
            }

            UrlOverrideResult.Default -> {
                false
            }
        }
    }

    /**
     * Reports the error to the presenter.
     *
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        (presenter as WebViewPresenter2).onReceivedError(error.description.toString(), error.errorCode.toString(), "${view.url}")
    }
}
