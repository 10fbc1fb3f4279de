package app.ads.jobs

/**
 * Execute if a required information has been dismiss
 */
internal class RequiredInfoDismissJob(private val controller: AdScope, private val dismissed: Boolean) {

    suspend fun execute() {
        // Passes the dismissal flag straight to the scope's activity result listener.
        controller.activityResultListener.onAdDismissed(dismissed)
    }
}
