/*
 * Links two cities as a road segment shown through data binding, with the car's position along it
 * and a selected flag. Changes to xCarValue and selected notify their BR properties, while the
 * other fields change silently.
 */
package com.velvera.cityrush.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.cityview.RoadConnectorView
import com.velvera.cityrush.BR
import kotlin.properties.Delegates

class CityConnector(
    var id: String?,
    var city1: City?,
    var city2: City?
) : BaseObservable() {

    var isAdded: Boolean = false

    @get:Bindable
    var xCarValue: Float by Delegates.observable(0f){ _, _, _ ->
        notifyPropertyChanged(BR.xCarValue)
    }

    var view: RoadConnectorView? = null

    var totalDistance: Float = 0f

    @get:Bindable
    var selected : Boolean by Delegates.observable(false){ _, _, _ ->
        notifyPropertyChanged(BR.selected)
    }
}
