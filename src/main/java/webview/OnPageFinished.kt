/*
 * Reports a finished page load as an "onPageFinished" event that carries the URL.
 */
package webview

class OnPageFinished(
  val presenter: WebViewPresenter2,
  val url: String
) {
  suspend fun run() {
    val params = mapOf("url" to url)
    presenter.dispatchEvent("onPageFinished", params)
  }
}
