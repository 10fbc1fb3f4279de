/*
 * Singleton function object that builds a StorePictureEvent from an id and a URL.
 */
package app.bridge

object StorePictureEventFactory: (String, String) -> BridgeEvent {
    override fun invoke(id: String, url: String): BridgeEvent {
        return BridgeEvent.StorePictureEvent(id, url)
    }
}
