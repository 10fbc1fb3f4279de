/*
 * Builds a DisplayErrorEvent from an ad id and an error message.
 */
package banner

internal object DisplayErrorEventFactory : (String, String) -> AdEvent {
    override fun invoke(id: String, errorMessage: String): AdEvent {
        return AdEvent.DisplayErrorEvent(id, errorMessage)
    }
}
