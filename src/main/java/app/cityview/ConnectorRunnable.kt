/*
 * Runs one of two deferred actions, chosen by method. A method of 0 animates the road connector's
 * two progress bars, and any other value calls the wrapped object as a no-argument function. The
 * object passed in must match the method value, or the cast throws ClassCastException.
 */
package app.cityview

import app.intro.ProgressAnimator

class ConnectorRunnable(
    private val roadConnectorView: Any,
    private val method: Int
) : Runnable {
    override fun run() {
        when (method) {
            0 -> {
                val view = roadConnectorView as RoadConnectorView
                val binding = view.binding
                // When the from-city bar finishes, it is removed from its layout and the connector
                // is marked selected. The to-city bar is only removed.
                ProgressAnimator.animateProgress(binding.progressBaFromCity, view.animated) {
                    view.binding.let { it.layoutFromCity.removeView(it.progressBaFromCity) }
                    view.connector?.selected = true
                }
                ProgressAnimator.animateProgress(view.binding.progressBarToCity, view.animated) {
                    view.binding.let { it.layoutToCity.removeView(it.progressBarToCity) }
                }
            }
            else -> {
                val callback = roadConnectorView as Function0<*>
                callback.invoke()
            }
        }
    }
}
