/*
 * Singleton function object that builds a DisplayErrorEvent from an id and an error message.
 */
package app.bridge

object DisplayErrorEventFactory: (String, String) -> BridgeEvent {
    override fun invoke(id: String, errorMessage: String): BridgeEvent {
        return BridgeEvent.DisplayErrorEvent(id, errorMessage)
    }
}
