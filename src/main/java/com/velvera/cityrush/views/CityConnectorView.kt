/*
 * Draws straight white lines between pairs of cities onto a bitmap that this image view displays.
 * setBitMapSize must run first: it creates the bitmap and the canvas bound to it, and
 * connectCities draws on that canvas and then calls invalidate. Lines build up on the same bitmap
 * across calls until setBitMapSize makes a new one.
 */
package com.velvera.cityrush.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import com.velvera.cityrush.R
import com.velvera.cityrush.model.CityConnector
import kotlin.math.atan2

class CityConnectorView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {


    private lateinit var canvas: Canvas
    private lateinit var bitmap: Bitmap
    private var paint: Paint

    init {
        paint = Paint()
        paint.color = Color.WHITE
        // Stroke width is 3 density-independent pixels converted to pixels, e.g. 6 px on a screen
        // with density 2.
        paint.strokeWidth = 3 * context.resources.displayMetrics.density
    }

    /**
     * Angle in degrees of the line from the first point to the second, measured from the positive
     * y axis toward positive x because the x delta is passed first: (0,0) to (10,0) gives 90, and
     * (0,0) to (-10,0) gives -90, which becomes 270.
     */
    private fun findDegree(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        //calculate the angle theta from the deltaX and deltaY values
        //(atan2 returns radians values from [-PI,PI])
        var theta = atan2(x2.toDouble() - x1, y2.toDouble() - y1) * 180.0 / Math.PI
        // rads to degs, range (-180, 180]
        if (theta < 0) {
            theta += 360.0 // range [0, 360)
        }
        Log.e("Degree", "$theta")
        return theta
    }

    fun connectCities(list: ArrayList<CityConnector>?) {
        // Each end point is a city coordinate shifted by a sixth of city_size and then scaled by
        // density; with coordinate 100, shift 10 and density 2 the point is at 220.
        val dimen = resources.getDimension(R.dimen.city_size) / 6
        list?.forEach {
            val xPoint1 =
                (it.city1?.cityXCoordinate!! + dimen) * context.resources.displayMetrics.density
            val yPoint1 =
                (it.city1?.cityYCoordinate!! + dimen) * context.resources.displayMetrics.density
            val xPoint2 =
                (it.city2?.cityXCoordinate!! + dimen) * context.resources.displayMetrics.density
            val yPoint2 =
                (it.city2?.cityYCoordinate!! + dimen) * context.resources.displayMetrics.density
            canvas.drawLine(
                xPoint1, yPoint1, xPoint2, yPoint2, paint
            )
            findDegree(xPoint1, yPoint1, xPoint2, yPoint2)

        }
        invalidate()
    }

    fun setBitMapSize(width: Int, height: Int) {
        bitmap = Bitmap.createBitmap(
            width, height, Bitmap.Config.ARGB_8888
        )
        // on below line we are creating
        // a new canvas and setting it
        // to our bitmap.
        canvas = Canvas(bitmap)
        setImageBitmap(bitmap)
    }
}
