/*
 * Rotates a road connector's root view to the given angle around a point 6 dp from its top-left
 * corner, then makes the view visible.
 */
package app.cityview

import com.velvera.cityrush.utility.ViewUtils

class RotationTask(
    private val roadConnectorView: RoadConnectorView,
    private val rotation: Float
) : Runnable {

    override fun run() {
        val binding = roadConnectorView.binding
        binding.root.rotation = rotation

        val context = roadConnectorView.context
        // Pivot values are in pixels, so at density 3.0 both pivots come to 18 px.
        binding.root.pivotX = (context.resources.displayMetrics.density * 6f)
        binding.root.pivotY = (context.resources.displayMetrics.density * 6f)

        ViewUtils.show(binding.root)
    }
}
