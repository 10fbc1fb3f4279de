/*
 * Has the presenter's view, if there is one, save the event's URL. The event must be a
 * StorePictureEvent or the cast throws.
 */
package banner

internal class SavePhotoCoroutine(private val presenter: BannerPresenter, adEvent: AdEvent) {

    private val adEvent: AdEvent

    init {
        this.adEvent = adEvent
    }

    internal suspend operator fun invoke() {
        presenter.view?.savePhoto((adEvent as StorePictureEvent).url)
    }
}
