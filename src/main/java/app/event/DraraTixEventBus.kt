/*
 * Routes raw updates posted under a named topic to per-placement shared flows of typed events.
 * Four Bus instances each pair a topic expression with a parser. postUpdate picks the bus whose
 * resolved topic equals the given one, parses the data and emits the result on that placement's
 * flow. The get*Flow methods hand out those same flows to subscribers. All work runs in the
 * supplied scope, and the object is exposed to the JavaScript engine when it is constructed.
 */
package app.event

import app.bridge.BridgeEvent
import banner.AdEvent
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.utility.DraraTixLog
import fullscreen.FullscreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import scripting.QuickJsEngine
import webview.WebViewEvent

/**
 * Used to post and collect Events in the event system
 */
class DraraTixEventBus(jsEngine: QuickJsEngine, private val scope: CoroutineScope) : Logger2,
    CoroutineScope {

    /**
     * Each bus's topic string is an expression that the engine evaluates only when it is first
     * compared in postUpdate.
     */
    private val bannerBus = Bus<AdEvent>(
        "EVENT_TOPIC.BANNER_PRESENTER",
        BannerEventParser,
        jsEngine,
        scope
    )

    private val webViewBus = Bus<WebViewEvent>(
        "EVENT_TOPIC.WEB_VIEW_PRESENTER",
        WebViewPresenterEventParser,
        jsEngine,
        scope
    )

    private val browserBus = Bus<BridgeEvent>(
        "EVENT_TOPIC.DRARATIX_BROWSER_PRESENTER",
        BrowserEventParser,
        jsEngine,
        scope
    )

    private val fullscreenBus = Bus<FullscreenEvent>(
        "EVENT_TOPIC.FULLSCREEN_AD_PRESENTER",
        WebViewEventParser,
        jsEngine,
        scope
    )

    init {
        jsEngine.exposeObject(this, "HYPREventBus")
    }

    override fun getBannerFlow(placementName: String): SharedFlow<AdEvent> =
        bannerBus.flowFor(placementName)

    override fun getBrowserFlow(placementName: String): SharedFlow<BridgeEvent> =
        browserBus.flowFor(placementName)

    override fun getWebViewFlow(placementName: String): SharedFlow<WebViewEvent> =
        webViewBus.flowFor(placementName)

    override fun getFullscreenFlow(placementName: String): SharedFlow<FullscreenEvent> =
        fullscreenBus.flowFor(placementName)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    @RetainMethodSignature
    override fun postUpdate(
        topic: String,
        placementName: String,
        instanceId: String,
        data: String
    ): Boolean {
        // Work is launched and true is returned at once, so the result never reflects whether the
        // topic matched or the data parsed.
        launch {
            DraraTixLog.d("postUpdate for $topic and placement $placementName with data $data")
            when (topic) {
                bannerBus.topicLazy.value -> bannerBus
                webViewBus.topicLazy.value -> webViewBus
                browserBus.topicLazy.value -> browserBus
                fullscreenBus.topicLazy.value -> fullscreenBus
                else -> {
                    DraraTixLog.d("Could not find flow for topic $topic and placement $placementName")
                    return@launch
                }
            }.also { bus ->
                (bus.flowFor(placementName) as MutableSharedFlow<Event>).run {
                    bus.launch {
                        // Invalid events are only logged. MutableSharedFlow() has no replay or
                        // buffer, so emit waits for current subscribers, and an event posted while
                        // there are none is lost.
                        when (val event: Event = bus.factoryMethod(instanceId, data)) {
                            is Event.InvalidEvent -> {
                                DraraTixLog.d(
                                    """
                Unknown parsing event:
                  identifier: $instanceId
                  data:  $data
                  message:  ${event.error}
              """
                                )
                                return@launch
                            }
                            else -> emit(event)
                        }
                    }
                }
            }
        }
        return true
    }
}
