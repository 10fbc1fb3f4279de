/*
 * Declares the closed set of banner ad events. Each case carries an id, which also becomes its
 * Event name, plus any payload strings, and BannerPresenter.handleEvent branches on every case.
 */
package banner

import app.event.Event

internal sealed class AdEvent(eventName: String) : Event(eventName) {

    data class AppJSEvent(val id: String, val method: String, val args: String) : AdEvent(id)
    data class ShowNativeBrowser(val id: String, val url: String) : AdEvent(id)
    data class OpenOutsideApplication(val id: String, val url: String) : AdEvent(id)
    data class ShowCalendarEvent(val id: String, val data: String) : AdEvent(id)
    data class StorePictureEvent(val id: String, val url: String) : AdEvent(id)
    data class ShowDraraTixBrowser(val id: String, val baseAdId: String) : AdEvent(id)
    data class AdClicked(val id: String) : AdEvent(id)
    data class DraraTixBrowserClosed(val id: String) : AdEvent(id)
    data class DisplayErrorEvent(val id: String, val message: String) : AdEvent(id)
    data class LoadAdSuccess(val id: String) : AdEvent(id)
    data class LoadAdFailure(val id: String, val error: String) : AdEvent(id)

    /**
     * Has an empty name; the presenter takes it as its signal to shut down.
     */
    object EmptyEvent: AdEvent("")
}
