package styling

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Applies the server's withdraw theme (colours as "#RRGGBB" text) to views. A missing or malformed
 * colour leaves the view as the layout drew it.
 */
object ViewStyler {

    private fun parse(color: String?): Int? = try {
        if (color.isNullOrEmpty()) null else Color.parseColor(color.trim())
    } catch (e: IllegalArgumentException) {
        null
    }

    @JvmStatic
    fun setTextColor(view: TextView, color: String?) {
        parse(color)?.let { view.setTextColor(it) }
    }

    /** A top-to-bottom gradient with the corner radii top-left, top-right, bottom-right, bottom-left. */
    @JvmStatic
    fun setGradientBackground(view: View, startColor: String?, endColor: String?,
                              topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val start = parse(startColor) ?: return
        val end = parse(endColor) ?: start
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end))
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        view.background = drawable
    }

    @JvmStatic
    fun applyGradient(view: View, startColor: String?, endColor: String?,
                      topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        setGradientBackground(view, startColor, endColor, topLeft, topRight, bottomRight, bottomLeft)

    @JvmStatic
    fun setRoundedBackground(view: View, startColor: String?, endColor: String?,
                             topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        setGradientBackground(view, startColor, endColor, topLeft, topRight, bottomRight, bottomLeft)

    @JvmStatic
    fun setBackgroundColor(view: View, color: String?) {
        parse(color)?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
    }

    @JvmStatic
    fun applyBackgroundColor(view: View, color: String?) = setBackgroundColor(view, color)

    @JvmStatic
    fun setImageTint(view: ImageView, color: String?) {
        parse(color)?.let { view.imageTintList = ColorStateList.valueOf(it) }
    }

    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text ?: ""
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?) = setText(view, text)

    /** An amount with two decimals: "5" gives "5.00". Text that is not a number is shown as it is. */
    @JvmStatic
    fun setAmountText(view: TextView, amount: String?) {
        view.text = amount?.toDoubleOrNull()?.let { String.format("%.2f", it) } ?: (amount ?: "")
    }

    /** prefix, value and suffix joined by spaces, leaving out the empty ones. */
    @JvmStatic
    fun setCombinedText(view: TextView, prefix: String?, value: String?, suffix: String?) {
        view.text = listOf(prefix, value, suffix).filter { !it.isNullOrEmpty() }.joinToString(" ")
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }

    /** Pressing dims the view a little; releasing restores it. Clicks still reach the view. */
    @JvmStatic
    fun applyClickEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.7f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
