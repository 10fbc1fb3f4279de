/*
 * Closes the given popup window on any click of its view.
 */
package app.game.view

import android.view.View
import android.widget.PopupWindow

class DismissOnClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
