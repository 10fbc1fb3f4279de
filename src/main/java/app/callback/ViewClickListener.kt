/*
 * Callback contract with one method that receives an Android View.
 */
package app.callback

import android.view.View

interface ViewClickListener {

    fun onClick(view: View)
}
