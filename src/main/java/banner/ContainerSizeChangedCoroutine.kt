/*
 * Forwards a new container size to the ad loader as a containerSizeChange event whose payload maps
 * width and height to the given floats.
 */
package banner

internal class ContainerSizeChangedCoroutine(private val presenter: BannerPresenter, width: Float, height: Float) {

    private val width: Float
    private val height: Float

    init {
        this.width = width
        this.height = height
    }

    internal suspend operator fun invoke() {
        presenter.adLoader.sendEventSuspend(
            "containerSizeChange",
            mapOf("width" to width, "height" to height)
        )
    }
}
