package webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.applovin.mediation.adapters.hyprmx.R

object WebViewFactory {
    /**
     * Creates [WebView]
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(context: Context): WebView {

        val webView = WebView(context).apply {
            id = R.id.draratix_webview
            // allow mixed content to be loaded in the web view in compatibility mode
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        with(CookieManager.getInstance()) {
            setAcceptThirdPartyCookies(webView, true)
        }
        return webView
    }
}
