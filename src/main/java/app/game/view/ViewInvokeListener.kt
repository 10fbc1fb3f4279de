/*
 * Forwards every click directly to the given callback, with no checks.
 */
package app.game.view

import android.view.View
import app.callback.ViewClickListener

class ViewInvokeListener(
    private val callback: (View) -> Unit
): ViewClickListener {
    override fun onClick(view: View) {
        callback.invoke(view)
    }
}
