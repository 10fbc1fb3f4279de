package util

import android.content.res.Resources

/**
 * The device screen in pixels.
 */
object ScreenSize {
    val width: Int get() = Resources.getSystem().displayMetrics.widthPixels
    val height: Int get() = Resources.getSystem().displayMetrics.heightPixels
}
