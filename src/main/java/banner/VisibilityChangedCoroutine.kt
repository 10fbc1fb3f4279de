/*
 * Reports container visibility to the ad loader as a containerVisibleChange event. The value is
 * true only for View.VISIBLE, so INVISIBLE and GONE both send false.
 */
package banner

import android.view.View

internal class VisibilityChangedCoroutine(private val presenter: BannerPresenter, visibility: Int) {

    private val visibility: Int

    init {
        this.visibility = visibility
    }

    internal suspend operator fun invoke() {
        presenter.adLoader.sendEventSuspend(
            "containerVisibleChange",
            mapOf("visible" to (visibility == View.VISIBLE))
        )
    }
}
