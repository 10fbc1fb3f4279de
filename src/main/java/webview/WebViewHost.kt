/*
 * Extends the banner and sticky-header host contracts with POST-based URL loading.
 */
package webview

import banner.BannerHost

interface WebViewHost : BannerHost, StickyHeaderUtils {
    fun postUrl(url: String, postData: ByteArray?)
}
