/*
 * Dismisses the ad through the controller, passing callDelegate as false.
 */
package app.presentation

class StartAdActivityJob(
    private val controller: DefaultPresentationController
) {
    internal suspend fun run() {
        controller.adDismissed(callDelegate = false)
    }
}
