/*
 * Builds an AppJSEvent; the body argument becomes the event's method field.
 */
package banner

internal object AppJsEventFactory : (String, String, String) -> AdEvent {
    override fun invoke(id: String, body: String, args: String): AdEvent {
        return AdEvent.AppJSEvent(id, body, args)
    }
}
