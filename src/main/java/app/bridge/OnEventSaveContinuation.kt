/*
 * Saves a StorePictureEvent's url through the presenter's view, doing nothing when view is null.
 * Any other event type throws ClassCastException.
 */
package app.bridge

class OnEventSaveContinuation(
    val presenter: BrowserPresenter,
    val event: BridgeEvent
) {

    suspend fun save() = presenter.view?.savePhoto((event as BridgeEvent.StorePictureEvent).url)
}
