/*
 * Builds a drag shadow that is only one pixel, so the system shows almost nothing while a view is
 * dragged.
 */
package app.game.view

import android.graphics.Point
import android.view.View

internal class ShadowBuilder(view: View): View.DragShadowBuilder(view) {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint)
        // The size and touch point from super are overwritten. Only the call is kept so the base
        // class runs first.
        outShadowSize.set(1, 1)
        outShadowTouchPoint.set(0, 0)
    }
}
