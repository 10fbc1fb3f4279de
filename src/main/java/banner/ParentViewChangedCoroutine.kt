/*
 * Sends the given parent-view flag to the ad loader as an onParentViewChangeEvent with one boolean
 * parentView entry.
 */
package banner

internal class ParentViewChangedCoroutine(private val presenter: BannerPresenter, hasParentView: Boolean) {

    private val hasParentView : Boolean

    init {
        this.hasParentView = hasParentView
    }

    internal suspend operator fun invoke() {
        presenter.adLoader.sendEventSuspend(
            "onParentViewChangeEvent",
            mapOf("parentView" to hasParentView)
        )
    }
}
