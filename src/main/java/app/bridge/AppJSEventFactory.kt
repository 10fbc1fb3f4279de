/*
 * Singleton function object that wraps an id, body and args in an AppJSEvent; body becomes the
 * event's method.
 */
package app.bridge

object AppJSEventFactory: (String, String, String) -> BridgeEvent {
    override fun invoke(id: String, body: String, args: String): BridgeEvent {
        return BridgeEvent.AppJSEvent(id, body, args)
    }
}
