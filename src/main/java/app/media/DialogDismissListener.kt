/*
 * Button listener that dismisses the clicked dialog and then runs the caller's action, after
 * checking the presenter's stored dialog first.
 */
package app.media

import android.content.DialogInterface

internal class DialogDismissListener(
    private val dialogPresenter: ErrorDialogPresenter2,
    private val onClickAction: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        if (dialogPresenter.dialog?.isShowing == true) {
            dialog.dismiss()
        }
        dialog.dismiss()
        onClickAction()
    }
}
