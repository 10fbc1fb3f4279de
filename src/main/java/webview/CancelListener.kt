/*
 * Handles a dialog closed without a button, such as back or outside touch, by cancelling the
 * JsResult.
 */
package webview

import android.content.DialogInterface
import android.webkit.JsResult

internal class CancelListener(private val jsResult: JsResult) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        jsResult.cancel()
    }
}
