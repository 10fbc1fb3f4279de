/*
 * Singleton function object that builds a ShowCalendarEvent from an id and a calendar data string.
 */
package app.bridge

object ShowCalendarEventFactory: (String, String) -> BridgeEvent {
    override fun invoke(id: String, calData: String): BridgeEvent {
        return BridgeEvent.ShowCalendarEvent(id, calData)
    }
}
