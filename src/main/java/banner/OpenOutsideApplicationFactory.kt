/*
 * Builds an OpenOutsideApplication event from an ad id and a URL.
 */
package banner

internal object OpenOutsideApplicationFactory : (String, String) -> AdEvent {
    override fun invoke(id: String, url: String): AdEvent {
        return AdEvent.OpenOutsideApplication(id, url)
    }
}
