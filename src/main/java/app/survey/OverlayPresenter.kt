/*
 * Reacts to survey visibility changes and overlay events by launching the overlay activity,
 * running an activity callback, opening a new overlay session or tearing down the web overlay
 * host. Init registers both listeners: one for visibility on the state holder and one for events
 * on the event bus. They share hostRef and contextRef, which are held weakly so the presenter does
 * not keep the host or context alive. Most paths end in destroyHost, and reattachListener re-adds
 * the visibility listener while the context is alive.
 */
package app.survey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pollfish.internal.PollfishOverlayActivity
import com.safedk.android.utils.Logger
import java.lang.ref.WeakReference
import session.SessionStore

class OverlayPresenter(
    val stateHolder: SurveyStateHolder,
    val eventBus: ListenerRegistry
) {
    /**
     * Passed to SessionStore.checkedDecrement; both listeners branch on its result.
     */
    var overlayState: Int = 0
    var hostRef: WeakReference<WebOverlay>? = null
    var contextRef: WeakReference<Context>? = null

    val visibilityListener = object : ObservableValue.Listener<Boolean> {
        override fun onChanged(isVisible: Boolean) {
            // Acts only when becoming visible while in ShownState: result 1 launches the overlay
            // activity, 0 only destroys the host, other values do nothing.
            if (isVisible && stateHolder.currentState() is SurveyStateHolder.State.ShownState) {
                when (SessionStore.checkedDecrement(overlayState)) {
                    1 -> {
                        // If the context has been collected, nothing is launched and the host is
                        // left in place.
                        contextRef?.get()?.let { ctx ->
                            val intent = Intent(ctx, PollfishOverlayActivity::class.java)
                            // Before API 30 the overlay takes over the host's system UI flags
                            if (Build.VERSION.SDK_INT < 30) {
                                (ctx as? Activity)?.window?.decorView?.let { decorView ->
                                    intent.putExtra("ui_visibility", decorView.systemUiVisibility)
                                }
                            }
                            startActivityLogged(ctx, intent)
                            destroyHost()
                        }
                    }
                    0 -> destroyHost()
                }
            }
        }
    }

    val eventListener = object : ObservableValue.Listener<OverlayEvent> {
        override fun onChanged(event: OverlayEvent) {
            when (event) {
                VisibilityEvent.Shown -> {
                    // The host is destroyed before the result is checked, so it goes even when no
                    // callback runs.
                    destroyHost()
                    when (SessionStore.checkedDecrement(overlayState)) {
                        1 -> {
                            contextRef?.get()?.let { ctx ->
                                ActivityUtils.runOnMainThread(ctx, ActivityCallback(this@OverlayPresenter, ctx))
                            }
                        }
                        else -> {}
                    }
                }
                VisibilityEvent.Dismissed -> {
                    // Builds a new OverlaySession from the live context and the shared
                    // SurveyComponents; nothing happens if the context is gone.
                    contextRef?.get()?.let {
                        OverlaySession(
                            it,
                            SurveyComponents.stateHolder,
                            SurveyComponents.eventBus,
                            SurveyComponents.settings
                        )
                    }
                }
                VisibilityEvent.Hidden -> destroyHost()
                VisibilityEvent.Failed -> destroyHost()
                else -> {}
            }
        }
    }

    init {
        stateHolder.visibility().listeners.add(visibilityListener)
        stateHolder.visibility().listeners.contains(visibilityListener)
        // Removing before accepting drops any earlier registration of this same listener.
        eventBus.removeListener(eventListener)
        eventBus.accept(eventListener)
    }

    class DestroyHostAction(val h: WebOverlay) : () -> Unit {
        override fun invoke() { h.destroy() }
    }

    fun destroyHost() {
        // hostRef is cleared only when the host is still reachable; a collected host leaves the
        // stale reference, which later calls skip.
        hostRef?.get()?.let { host ->
            ActivityUtils.runOnMainThread(host.context, DestroyHostAction(host))
            hostRef = null
        }
    }

    companion object {
        @JvmStatic
        fun reattachListener(presenter: OverlayPresenter) {
            // Skips when the context is gone, and the contains check keeps the listener from being
            // added twice.
            if (presenter.contextRef?.get() != null) {
                val listeners = presenter.stateHolder.visibility().listeners
                if (!listeners.contains(presenter.visibilityListener)) {
                    presenter.stateHolder.visibility().listeners.add(presenter.visibilityListener)
                }
            }
        }

        // Logs the call before starting the activity; a null intent is ignored
        private fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
