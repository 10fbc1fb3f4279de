/*
 * A clickable text span that on tap moves the TextView's selection to the start, redraws the view
 * and forwards the tap to the paired listener, drawing its text bold in the paint's link color.
 */
package com.velvera.cityrush.utility

import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickableLinkSpan(
    private val linkAndListener: Pair<String, View.OnClickListener>
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val tw = widget as TextView
        val s = tw.text
        Selection.setSelection(s as Spannable, 0)
        tw.invalidate()
        linkAndListener.second.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color    = ds.linkColor
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
