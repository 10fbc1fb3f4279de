/*
 * Holds all the settings for one alert dialog and shows it through the world view's activity when
 * run as a Runnable. The alert is built only when run() is called, not when the object is created.
 */
package app.game.view

import listener.AlertCallback

internal class AlertDialogRunnable(
    private val worldView: WorldView,
    private val iconRes: Int,
    private val title: String?,
    private val message: String,
    private val cancelable: Boolean,
    private val dismissable: Boolean,
    private val positiveText: String,
    private val negativeText: String,
    private val callback: AlertCallback?
): Runnable {
    override fun run() {
        // The two zeros and the true value are the same on every call, so only the constructor
        // arguments change what is shown.
        worldView.activity.showAlertMessage(
            iconRes,
            title,
            message,
            cancelable,
            dismissable,
            positiveText,
            negativeText,
            0,
            0,
            true,
            callback
        )
    }
}
