/*
 * Has the presenter send a clearBrowserRequest event with no payload.
 */
package banner

internal class ClearBrowserRequestCoroutine(private val presenter: BannerPresenter) {

    internal suspend operator fun invoke() {
        presenter.sendEventSuspend("clearBrowserRequest", null)
    }
}
