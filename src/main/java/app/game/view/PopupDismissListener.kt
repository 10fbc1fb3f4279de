/*
 * Clears the view's busy flag whenever the popup closes, however it was dismissed.
 */
package app.game.view

import android.widget.PopupWindow

class PopupDismissListener(private val worldView: WorldView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        worldView.busy = false
    }
}
