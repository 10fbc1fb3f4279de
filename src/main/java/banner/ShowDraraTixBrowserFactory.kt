/*
 * Builds a ShowDraraTixBrowser event from an ad id and a base ad id.
 */
package banner

internal object ShowDraraTixBrowserFactory : (String, String) -> AdEvent {
    override fun invoke(id: String, baseAdId: String): AdEvent {
        return AdEvent.ShowDraraTixBrowser(id, baseAdId)
    }
}
