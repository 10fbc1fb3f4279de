/*
 * Handles touches on link text in a TextView by mapping the touch point to a character offset in
 * its text. A ClickableSpan under the finger is highlighted on press. On release, a URLSpan's URL
 * is passed to the UrlHandler rather than letting the span handle the click itself.
 */
package app.media

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlLinkMovementMethod(private val urlHandler: UrlHandler) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, a touch at x=50 with 10 left padding and scrollX 0 lands at
                // layout x=40.
                val xBound = x - widget.totalPaddingLeft
                val yBound = y - widget.totalPaddingTop

                val xWithScroll = xBound + widget.scrollX
                val yWithScroll = yBound + widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(yWithScroll)
                val off = layout.getOffsetForHorizontal(line, xWithScroll.toFloat())

                val link = buffer.getSpans(off, off, ClickableSpan::class.java)

                // Only the first span found at the offset is used, and returning true consumes
                // both the press and the release.
                if (link.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0])
                        )
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        val urlSpan = link[0]
                        // A ClickableSpan that is not a URLSpan is selected on press but does
                        // nothing on release, because the event is still consumed.
                        if (urlSpan is URLSpan) {
                            urlHandler.onLinkedClicked(urlSpan.url)
                        }
                    }
                    return true
                } else {
                    // A touch off any link clears the selection and then falls through to the
                    // superclass.
                    Selection.removeSelection(buffer)
                }
            }
        }
        // Other actions, such as ACTION_MOVE, go straight to the superclass.
        return super.onTouchEvent(widget, buffer, event)
    }
}
