/*
 * Singleton function object that turns an id into a CaptureImage event.
 */
package app.bridge

object CaptureImageFactory: (String) -> BridgeEvent {
    override fun invoke(id: String): BridgeEvent {
        return BridgeEvent.CaptureImage(id)
    }
}
