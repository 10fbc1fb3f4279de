/*
 * Three listeners resolve a pending JavaScript dialog; this one dismisses the dialog and cancels
 * the page's JsResult.
 */
package webview

import android.content.DialogInterface
import android.webkit.JsResult

internal class CancelClickListener(private val jsResult: JsResult) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        jsResult.cancel()
    }
}
