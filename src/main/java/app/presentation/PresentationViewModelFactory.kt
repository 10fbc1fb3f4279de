/*
 * Builds banner, web view and browser presentations. Each gets a new JsViewModel, whose bind
 * script runs in the JS engine, and an event flow fetched from the event bus for the placement.
 * Web view containers and browser view models are cached by base ad id, so a repeat call with the
 * same id returns the cached object until the matching remove call drops it. Banner and web
 * presentations are built anew on each call.
 */
package app.presentation

import android.annotation.SuppressLint
import android.content.Context
import app.bridge.BrowserPresenter
import app.bridge.BrowserView
import app.bridge.BrowserViewModel
import app.event.EventBus
import app.event.DraraTixEventBus
import app.flow.FilteredCollectorFactory
import app.lifecycle.LifecycleEventForwarder
import app.media.UrlNavigationDelegate
import banner.BannerAdLoader
import banner.BannerPresentation
import kotlinx.coroutines.CoroutineScope
import scripting.JsEvaluator
import webview.WebViewContainer
import webview.WebViewHost
import webview.WebViewPresenter

internal class PresentationViewModelFactory(
    eventBus: DraraTixEventBus,
    private val jsEngine: JsEvaluator,
    private val coroutineScope: CoroutineScope
) : BrowserFactory {

    /**
     * The bus is kept under the EventBus type, and every flow lookup below goes through it.
     */
    private val eventBus: EventBus = eventBus

    // Web view containers cached by base ad id
    private val webViews = mutableMapOf<String?, WebViewContainer>()

    // Browser view models cached by base ad id
    private val adViewModels = mutableMapOf<String, BrowserViewModel>()

    override fun createBannerPresentation(
        adLoader: BannerAdLoader?,
        placementName: String
    ): BannerPresentation {
        val eventFlow = eventBus.getBannerFlow(placementName)
        // For placement top this yields HYPRPresentationController.bindBannerViewModel('top'); the
        // JsViewModel constructor evaluates it, so the JS binding happens before the presentation
        // exists.
        val bindScript = buildBindScript(
            "HYPRPresentationController.bindBannerViewModel",
            placementName
        )
        val jsViewModel = JsViewModel(
            jsEngine,
            Receiver.BANNER,
            bindScript,
            "HYPRPresentationController.destroyBaseViewModel"
        )
        return BannerPresentation(
            adLoader = adLoader,
            baseAdId = placementName,
            eventFlow = eventFlow,
            jsEngine = jsEngine,
            scope = coroutineScope,
            baseViewModel = jsViewModel,
            eventForwarder = LifecycleEventForwarder(jsViewModel, coroutineScope),
            filteredCollector = FilteredCollectorFactory.create(eventFlow, coroutineScope)
        )
    }

    /**
     * This only forgets the cached entry without destroying it, so the next createBrowserViewModel
     * with this id binds a fresh view model.
     */
    override fun removeBrowserViewModel(viewModelIdentifier: String) {
        adViewModels.remove(viewModelIdentifier)
    }

    /**
     * With destroy false the container leaves the cache but stays alive, and a null id is a valid
     * key here.
     */
    override fun removeWebView(baseAdId: String?, destroy: Boolean) {
        if (destroy) {
            webViews[baseAdId]?.destroy()
        }
        webViews.remove(baseAdId)
    }

    override fun createWebView(
        webViewContext: Context?,
        placementName: String,
        baseAdId: String?
    ): WebViewContainer {
        // On a cache hit the given context and placement are ignored, and attachPresenter runs
        // only when a container is first made.
        return webViews.getOrPut(baseAdId) {
            WebViewContainer(
                context = webViewContext
            ).apply {
                attachPresenter(placementName, baseAdId, null)
            }
        }
    }

    @SuppressLint("NewApi")
    override fun createWebPresentation(
        view: WebViewHost,
        placementName: String,
        baseViewModelIdentifier: String
    ): WebViewPresenter {
        val eventFlow = eventBus.getWebViewFlow(placementName)
        // No tracker id is given, so the script passes undefined as its third argument.
        val bindScript = buildBindWebViewScript(placementName, baseViewModelIdentifier, null)
        val jsViewModel = JsViewModel(
            jsEngine = jsEngine,
            viewModelReceiver = Receiver.WEB_VIEW,
            bindScript = bindScript,
            destroyFunction = "HYPRPresentationController.destroyWebView"
        )
        // The placement name fills baseAdId here, while the base view model identifier becomes
        // trackerId.
        return WebViewPresenter(
            view = view,
            baseAdId = placementName,
            trackerId = baseViewModelIdentifier,
            eventFlow = eventFlow,
            jsEngine = jsEngine,
            scope = coroutineScope,
            baseViewModel = jsViewModel,
            urlHandler = UrlNavigationDelegate(jsViewModel, coroutineScope),
            eventForwarder = LifecycleEventForwarder(jsViewModel, coroutineScope),
            filteredCollector = FilteredCollectorFactory.create(eventFlow, coroutineScope)
        )
    }

    override fun createBrowserViewModel(
        browserView: BrowserView?,
        placementName: String,
        baseAdId: String
    ): BrowserViewModel {
        // The flow lookup, JS binding and presenter build all run only on a cache miss, and a hit
        // returns the stored view model even if browserView or placementName differ.
        return adViewModels.getOrPut(baseAdId) {
            val eventFlow = eventBus.getBrowserFlow(placementName)
            val jsViewModel = JsViewModel(
                jsEngine = jsEngine,
                viewModelReceiver = Receiver.BROWSER,
                bindScript = "HYPRPresentationController.bindBrowserViewModel('$baseAdId');",
                destroyFunction = "HYPRPresentationController.destroyBaseViewModel"
            )
            BrowserPresenter(
                view = browserView,
                controllerName = placementName,
                eventFlow = eventFlow,
                baseAdId = baseAdId,
                jsEngine = jsEngine,
                scope = coroutineScope,
                baseViewModel = jsViewModel,
                eventForwarder = LifecycleEventForwarder(jsViewModel, coroutineScope),
                filteredCollector = FilteredCollectorFactory.create(eventFlow, coroutineScope)
            )
        }
    }
}
