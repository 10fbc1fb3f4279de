package app.bridge

import android.content.Context
import android.content.Intent
import app.event.EventListener
import app.event.EventSource
import app.event.FilteredCollector
import app.draratix.core.SdkCore
import app.lifecycle.EventHandler
import app.lifecycle.LifecycleEventForwarder
import app.presentation.EventBridge
import app.presentation.JsViewModel
import banner.BaseView
import com.draratix.android.sdk.overlay.DraraTixBrowserActivity
import com.draratix.android.sdk.utility.DraraTixLog
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import scripting.JsEvaluator

/**
 * Presenter that turns browser controls and lifecycle calls into named events sent through
 * sendEventSuspend, and turns incoming BridgeEvent values into view updates, an activity launch
 * and callback notices. EventBridge and EventHandler are delegated to the injected objects. It
 * registers itself as a listener at construction and drops view, callbacks and context in cleanup.
 */
class BrowserPresenter(
    var view: BrowserView?,
    val placementName: String,
    listener: SharedFlow<*>,
    val baseAdId: String,
    scriptingDelegator: JsEvaluator,
    private val coroutineScope: CoroutineScope,
    private val eventDelegate: JsViewModel,
    eventSource: LifecycleEventForwarder,
    listenerRegistry: FilteredCollector<BridgeEvent>
) :
    BrowserBridge,
    CoroutineScope,
    EventBridge by eventDelegate,
    EventHandler by eventSource,
    EventSource<BridgeEvent>,
    EventListener<BridgeEvent> {

    /**
     * Every launch here runs in the injected scope's context, so cancelling that scope also
     * cancels event sends that are still pending.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    private val listenerRegistry: EventSource<BridgeEvent> = listenerRegistry
    /**
     * Set by resume, release, reload and close, and cleared only by a NavigationUIEvent or
     * OpenShareSheet reply. For example, if reload is followed by close before any reply, close
     * returns without sending anything.
     */
    private var actionPending = false

    private var context: Context? = null
    private var callbacks: BrowserCallbacks? = null

    /**
     * The presenter registers itself under the route id from getUrl(), then shows the loading
     * state. If view is null here, the refresh calls do nothing.
     */
    init {
        addListener(this, getUrl())
        refresh()
    }

    override fun refresh() {
        view?.setBackEnabled(false)
        view?.setCloseable(false)
        view?.setTitleText("")
        view?.setLoading(true)
    }

    /**
     * The onClose send runs in the background while the error view is shown at once, without
     * waiting for the send to finish.
     */
    override fun stop() {
        launch {
            sendEventSuspend("onClose", null)
        }
        view?.showError()
    }

    /**
     * Unlike the navigation methods below, this has no actionPending gate, so repeated calls each
     * send an event.
     */
    override fun pause() {
        launch {
            sendEventSuspend("onBrowserReady", null)
        }
    }

    override fun resume() {
        if (actionPending) return
        actionPending = true
        launch {
            sendEventSuspend("onNavigateBackPressed", null)
        }
    }

    override fun release() {
        if (actionPending) return
        actionPending = true
        launch {
            sendEventSuspend("onNavigateForwardPressed", null)
        }
    }

    override fun reload() {
        if (actionPending) return
        actionPending = true
        launch {
            sendEventSuspend("onBackPressed", null)
        }
    }

    override fun close() {
        if (actionPending) return
        actionPending = true
        launch {
            sendEventSuspend("onSharePressed", null)
        }
    }

    /**
     * Logs the id, then sends both values in one map under the keys granted and permissionId.
     */
    override fun onPermissionResponse(granted: Boolean, permissionId: Int) {
        DraraTixLog.d("onPermissionResponse - $permissionId")
        launch {
            sendEventSuspend("permissionResponse", mapOf("granted" to granted, "permissionId" to permissionId))
        }
    }

    override fun onEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.NavigationUIEvent -> {
                // The forward flag from the event drives setCloseable, not a forward control.
                view?.apply {
                    setBackEnabled(event.enableBack)
                    setCloseable(event.enableForward)
                    setTitleText(event.title)
                }
                // Clears the gate so the next button press can send its event again.
                actionPending = false
            }
            is BridgeEvent.OpenShareSheet -> {
                view?.openShareSheet(event.data)
                actionPending = false
            }
            is BridgeEvent.CloseBrowser -> {
                stop()
            }
            is BridgeEvent.StorePictureEvent -> {
                // The save is a suspend call, so it runs in a coroutine instead of blocking event
                // dispatch.
                launch {
                    eventDelegate.onEventSave(event)
                }
            }
            is BridgeEvent.ShowCalendarEvent -> {
                view?.createCalendarEvent(event.data)
            }
            is BridgeEvent.CaptureImage -> {
                view?.hideView()
            }
            is BridgeEvent.OnPermissionRequest -> {
                view?.requestPermissions(event.permission.toTypedArray(), event.permissionId)
            }
            is BridgeEvent.AppJSEvent -> {
                launch {
                    DraraTixLog.e("Unknown JS Interface event received: ${event.method}")
                }
            }
            is BridgeEvent.PresentBrowserView -> {
                // Nothing is launched until initialize has supplied a context.
                val context = context ?: return
                val intent = Intent(context, DraraTixBrowserActivity::class.java).apply {
                    putExtra("placementName", placementName)
                    putExtra("baseAdId", baseAdId)
                    // This flag lets startActivity work when the context is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivityWithLogging(context, intent)
                    // Callbacks are told only after startActivity returns without throwing. A
                    // callbacks object of another type makes the cast throw, and the catch below
                    // logs that as a launch failure.
                    val callbacks = callbacks ?: return
                    with(callbacks as BrowserPresenter2.Callbacks) {
                        with(presenter) {
                            listener?.onDraraTixBrowserPresented()
                            overlayPresented = true
                        }
                    }
                } catch (exception: Exception) {
                    DraraTixLog.d("Could not launch activity")
                }
            }
            is BridgeEvent.PresentationStateChange -> {
                DraraTixLog.d("""
          PresentationStateChange
            from: ${event.from}
            to: ${event.to}
            url: ${event.url}
        """)
                // The tracking call is made only when getUrl() is non-null, and that URL is passed
                // as placementName.
                getUrl()?.let { gUrl ->
                    SdkCore.instance.initDelegator?.presentationFactory?.getBrowserFactory()?.trackPresentation(
                        placementName = gUrl,
                        clicked = true
                    )
                }
                SdkCore.instance.initDelegator?.presentationFactory?.getBrowserFactory()?.trackAdPresentation(
                    baseAdId
                )

                val currentContext = context
                // The outside-app notice needs both a context and a true result from this check.
                if (currentContext != null && com.google.gson.internal.f_2.b(currentContext, event.url)) {
                    callbacks?.let {
                        with(it as BrowserPresenter2.Callbacks) {
                            presenter.listener?.onOutsideAppPresented()
                        }
                    }
                }

                // The closed notice is sent only while a view is still attached, and it resets
                // overlayPresented.
                if (view != null) {
                    callbacks?.let {
                        with(it as BrowserPresenter2.Callbacks) {
                            with(presenter) {
                                listener?.onDraraTixBrowserClosed()
                                overlayPresented = false
                            }
                        }
                    }
                }
                // Every presentation change ends here, so afterwards the presenter holds no view,
                // callbacks or context.
                view?.showError()
                cleanup()
            }
            is BridgeEvent.DisplayErrorEvent, BridgeEvent.NoneEvent -> {
                view?.showError()
                cleanup()
            }
            else -> {}
        }
    }

    /**
     * Listeners are unregistered first so that no event arrives after the fields are cleared. The
     * awaitDelegate call is launched, not awaited, so the fields are nulled before it finishes.
     */
    override fun cleanup() {
        unregisterListeners()
        launch {
            eventDelegate.awaitDelegate()
        }
        view = null
        callbacks = null
        context = null
    }

    /**
     * Throws ClassCastException if the given view is not a BrowserView.
     */
    override fun setView(view: BaseView) {
        this.view = view as BrowserView
    }

    override fun setCallback(callbacks: BrowserCallbacks) {
        this.callbacks = callbacks
    }

    /**
     * Passes straight to the injected registry, which keeps the listeners.
     */
    override fun addListener(listener: EventListener<BridgeEvent>, routeId: String?) {
        listenerRegistry.addListener(listener, routeId)
    }

    override fun unregisterListeners() {
        listenerRegistry.unregisterListeners()
    }

    /**
     * Keeps the context for later activity launches and the outside-app check. cleanup clears it.
     */
    override fun initialize(context: Context) {
        this.context = context
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun startActivityWithLogging(context: Context, intent: Intent?) {
            // The log line is written even when the intent is null and no activity starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
