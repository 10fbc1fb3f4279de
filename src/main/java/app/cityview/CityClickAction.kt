package app.cityview

import android.view.View

/**
 * What a tap on a city view does (see ActionUpTapListener).
 */
typealias CityClickAction = (View) -> Unit
