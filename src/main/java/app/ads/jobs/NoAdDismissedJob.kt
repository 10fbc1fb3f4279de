package app.ads.jobs

/**
 * Execute if a no ad dialog was dismiss
 */
internal class NoAdDismissedJob(owner: ActivityScopeHolder, private val dismissed: Boolean) {

    /**
     * Read once when the job is built; the listener comes from the activity scope holder.
     */
    private val rListener = owner.activityResultListener

    suspend fun execute() {
        // Passes the dismissal flag unchanged to the activity result listener.
        rListener.onAdDismissed(dismissed)
    }
}
