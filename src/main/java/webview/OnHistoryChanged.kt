/*
 * Turns a web view's navigation state into one "onHistoryChanged" event and hands it to the
 * presenter's dispatcher.
 */
package webview

class OnHistoryChanged(
  val presenter: WebViewPresenter2,
  val canNavigateBack: Boolean,
  val canNavigateForward: Boolean,
  val currentIndex: Int,
  val currentUrl: String,
  val currentHost: String,
  val currentTitle: String,
  val history: List<String>
) {
  suspend fun run() {
    // The history list is sent as an array, and the other fields are sent as they stand.
    val params = mapOf(
      "canNavigateBack" to canNavigateBack,
      "canNavigateForward" to canNavigateForward,
      "currentIndex" to currentIndex,
      "currentUrl" to currentUrl,
      "currentHost" to currentHost,
      "currentTitle" to currentTitle,
      "history" to history.toTypedArray()

    )
    presenter.dispatchEvent("onHistoryChanged", params)
  }
}
