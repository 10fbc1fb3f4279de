/*
 * Logs as an error the method name of an unrecognised JS interface event. The cast requires an
 * AppJsEvent, and the presenter is not used.
 */
package banner

import com.draratix.android.sdk.utility.DraraTixLog

internal class UnknownJsEventLogCoroutine(private val presenter: BannerPresenter, event: AdEvent) {

    private val event: AdEvent

    init {
        this.event = event
    }

    internal suspend operator fun invoke() {
        DraraTixLog.e("Unknown JS Interface event received: " + (event as AppJsEvent).method)
    }
}
