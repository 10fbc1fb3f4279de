/*
 * Handles a drop at a given screen point. It positions and stretches a line view from the source
 * city to that point and rotates it to match. It then shows or clears the road cost dialog,
 * depending on whether a target city is set. The geometry runs on the IO dispatcher and the view
 * changes on the main dispatcher.
 */
package app.game.view

import android.view.DragEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DragDropRunnable(
    private val worldView: WorldView,
    private val view: View,
    private val xValue: Int,
    private val yValue: Int,
    private val event: DragEvent
): Runnable {
    override fun run() {
        val x = xValue
        val y = yValue
        worldView.lifecycleScope?.launch(Dispatchers.IO) {
            val sourceId = worldView.sourceCityId
            val sourceCity = worldView.findCity(sourceId)
            if (sourceCity != null) {
                // The fixed offsets 20 and 15 are added to the city's coordinates before scaling
                // by density. A city at (100, 50) with density 2 starts at (240, 130).
                val halfSide1 = 20
                val halfSide2 = 15
                val startX = (sourceCity.cityXCoordinate + halfSide1).toFloat()
                val scaledStartX = worldView.mContext.resources.displayMetrics.density * startX
                val startY = (sourceCity.cityYCoordinate + halfSide2).toFloat()
                val scaledStartY = worldView.mContext.resources.displayMetrics.density * startY
                val deltaX = x - scaledStartX
                val deltaY = y - scaledStartY
                // atan2 returns -180 to 180 degrees. Negative angles are shifted into 0 to 360, so
                // straight up (deltaX 0, deltaY -10) becomes 270.
                var angle = Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble())).toFloat()
                if (angle < 0) {
                    angle += 360
                }
                // This is the straight distance from the start to the drop point. From (240, 130)
                // to (300, 210), the sides are 60 and 80, giving a length of 100.
                val length = sqrt(
                    (y.toFloat().toDouble() - scaledStartY).pow(2.0) + (x.toFloat().toDouble() - scaledStartX).pow(2.0)
                )
                // The layout and position changes are made on the main dispatcher because they
                // touch the view.
                worldView.lifecycleScope?.launch(Dispatchers.Main) {
                    view.x = scaledStartX
                    view.y = scaledStartY
                    val lp = view.layoutParams
                    lp.width = length.toInt()
                    view.layoutParams = lp
                    // The rotation is posted to the view, so it runs after the new layout
                    // parameters are applied.
                    view.post(LineRotateRunnable(view, angle))
                }
            }
        }
        // This branch runs at once on the calling thread. It does not wait for the line coroutine
        // above.
        val targetId = worldView.targetCityId
        if (!targetId.isNullOrEmpty()) {
            worldView.roadAdapter?.onShowCostDialog(
                event.x,
                event.y,
                worldView.getUserWorld(),
                true
            )
        } else {
            // With no target city, the dialog call gets zero coordinates, a null world and false.
            worldView.roadAdapter?.onShowCostDialog(0F, 0F, null, false)
        }
    }
}
