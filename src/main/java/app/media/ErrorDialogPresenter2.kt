/*
 * Shows a non-cancelable error alert for an activity and keeps it so callers can check or dismiss
 * it later. The message depends on whether the device reports a connected network. A click on the
 * OK button passes through a wrapper that is bound to the dialog after creation, then reaches
 * DialogDismissListener, which dismisses the dialog and runs the caller's action.
 */
package app.media

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import com.applovin.mediation.adapters.hyprmx.R

internal class ErrorDialogPresenter2 : ErrorDialogPresenter {
    /**
     * Replaced on each showErrorDialog call; null before the first.
     */
    var dialog: AlertDialog? = null

    override fun showErrorDialog(activity: Activity, onClickAction: () -> Unit) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val error =
            if (activeNetworkInfo != null &&
                activeNetworkInfo.isConnected
            ) {
                activity.getString(R.string.draratix_ad_display_error)
            } else {
                activity.getString(R.string.draratix_no_internet_error_message)
            }
        val dialogDismissListener = DialogDismissListener(this, onClickAction)
        // The button gets a wrapper around the listener, which is bound to the dialog once it exists
        val clickListener = ClickListenerWrapper(dialogDismissListener)
        val alertDialog = AlertDialog.Builder(activity)
            .setMessage(error)
            .setNegativeButton(activity.getString(android.R.string.ok), clickListener)
            .setCancelable(false)
            .create()
        alertDialog.setCanceledOnTouchOutside(false)
        // A finishing activity gets no visible dialog, though the dialog is still bound and
        // stored.
        if (!activity.isFinishing) {
            alertDialog.show()
        }
        clickListener.bindTo(alertDialog)
        dialog = alertDialog
    }

    override fun isDialogShowing(): Boolean = dialog?.isShowing ?: false

    override fun dismissDialog() {
        dialog?.dismiss()
    }
}
