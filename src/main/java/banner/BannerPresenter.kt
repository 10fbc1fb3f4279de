/*
 * Routes banner ad events from the event source to host callbacks. The presenter registers itself
 * as a listener at construction, and handleEvent maps each AdEvent case to one or more
 * BannerCallbacks calls. Scope, bridge, handler and source behaviour come by delegation to the
 * constructor arguments. The callbacks reference is the shared state; cleanup nulls it, and every
 * callback call after that is skipped.
 */
package banner

import app.event.Event
import app.event.EventListener
import app.event.EventSource
import app.lifecycle.EventHandler
import app.presentation.EventBridge
import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import scripting.JsEvaluator

/**
 * Holds the callbacks in a var so cleanup can drop them; every use goes through a safe call.
 */
internal class BannerPresenter(private var BannerCallbacks: BannerCallbacks?,
                               private val placementName: String,
                               internal val eventFlow: SharedFlow<Event>,
                               private val jsEngine: JsEvaluator,
                               private val coroutineScope: CoroutineScope,
                               private val eventBridge: EventBridge,
                               private val eventHandler: EventHandler,
                               private val eventSource: EventSource<AdEvent>) :
        AdPresenter, CoroutineScope by coroutineScope,
        EventBridge by eventBridge,
        EventHandler by eventHandler,
        EventSource<AdEvent> by eventSource,
        EventListener<AdEvent> {

    init {
        // Registers for its own events under adUnitId so that handleEvent receives them.
        addEventListener(this, adUnitId)
    }

    override fun cleanup() {
        stop()

        // Bridge teardown runs in a launched coroutine, so cleanup returns before destroy
        // finishes.
        launch { eventBridge.destroy() }

        BannerCallbacks = null
    }

    /**
     * Click-driven cases report onAdClicked before their action; LoadAdFailure reports NO_FILL
     * whatever its error text.
     */
    override fun handleEvent(event: AdEvent) {
        when(event) {
            is AdEvent.LoadAdFailure -> BannerCallbacks?.loadAdFailure(DraraTixErrors.NO_FILL)
            is AdEvent.LoadAdSuccess -> {
                BannerCallbacks?.loadAdSuccess()
            }
            is AdEvent.ShowDraraTixBrowser -> {
                BannerCallbacks?.onAdClicked()
                BannerCallbacks?.showDraraTixBrowser(placementName, event.baseAdId)
            }
            is AdEvent.ShowNativeBrowser -> {
                BannerCallbacks?.onAdClicked()
                BannerCallbacks?.showPlatformBrowser(event.url)
                ClearBrowserRequestCoroutine()
            }
            is AdEvent.OpenOutsideApplication -> {
                BannerCallbacks?.onAdClicked()
                BannerCallbacks?.openOutsideApplication(event.url)
            }
            is AdEvent.AppJSEvent -> {
                UnknownJsEventLogCoroutine(event)
            }
            is AdEvent.ShowCalendarEvent -> {
                BannerCallbacks?.onAdClicked()
                BannerCallbacks?.createCalendarEvent(event.data)
            }
            is AdEvent.StorePictureEvent -> {
                BannerCallbacks?.onAdClicked()
                SavePhotoCoroutine(event)
            }
            is AdEvent.AdClicked -> {
                BannerCallbacks?.onAdClicked()
            }
            is AdEvent.DraraTixBrowserClosed -> {
                BannerCallbacks?.draraTixBrowserClosed()
            }
            is AdEvent.DisplayErrorEvent -> {
                DraraTixLog.e("There was an error displaying the ad: ${event.message}")
                // A render error is reported as a load failure, and then the web view is reloaded.
                BannerCallbacks?.loadAdFailure(DraraTixErrors.AD_FAILED_TO_RENDER)
                BannerCallbacks?.reloadWebView()
            }
            // These callbacks run before cleanup because cleanup nulls the reference; in the other
            // order they would be skipped.
            AdEvent.EmptyEvent -> {
                BannerCallbacks?.removePresenter()
                BannerCallbacks?.reloadWebView()

                cleanup()
            }
        }
    }


}
