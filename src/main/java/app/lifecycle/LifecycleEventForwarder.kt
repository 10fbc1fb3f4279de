/*
 * Forwards each lifecycle event name through the delegated event bridge, sending it inside a
 * coroutine launched in the supplied scope.
 */
package app.lifecycle

import app.presentation.EventBridge
import app.presentation.JsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleEventForwarder(
    publisher: JsViewModel,
    scope: CoroutineScope
) : EventHandler, EventBridge by publisher, CoroutineScope by scope {

    override fun onLifecycleEvent(event: String) {
        // The call returns at once, while the send runs later in the scope.
        launch {
            sendEventSuspend("onLifecycleEvent", mapOf("event" to event))
        }
    }
}
