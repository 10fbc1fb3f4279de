/*
 * Holds the Gson-parsed master lists of states and cities, taken from the JSON arrays under the
 * keys states and cities.
 */
package com.velvera.cityrush.network.parser

import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.State
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RemoteNodeMaster(
    @SerializedName("states") var stateMaster: ArrayList<State>,
    @SerializedName("cities") var cityMaster: ArrayList<City>
)
