/*
 * Builds a ShowCalendarEvent from an ad id and its calendar data string.
 */
package banner

internal object ShowCalendarEventFactory : (String, String) -> AdEvent {
    override fun invoke(id: String, calData: String): AdEvent {
        return AdEvent.ShowCalendarEvent(id, calData)
    }
}
