package dimens

import kotlin.math.roundToInt

/**
 * Pixel sizes for layout params. Callers pass values already multiplied by the display density.
 */
object DimensionUtils {
    fun toPx(value: Float): Int = value.roundToInt()
}
