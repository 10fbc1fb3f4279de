/*
 * Runs a deferred action on a city view. A command of 0 plays the scale-in animation on the city's
 * image, and any other command calls the wrapped object as a no-argument function.
 */
package app.cityview

import com.velvera.cityrush.utility.BindingAdapters

class ImageHideRunnable(
    private val cityView: Any,
    private val command: Int
) : Runnable {
    override fun run() {
        when (command) {
            0 -> {
                val binding = (cityView as CityView).binding.imageView
                BindingAdapters.bindScaleInAnim(binding)
            }
            else -> {
                val callback = cityView as Function0<*>
                callback.invoke()
            }
        }
    }
}
