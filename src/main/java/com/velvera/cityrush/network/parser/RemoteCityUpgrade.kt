/*
 * Holds a Gson-parsed city upgrade response: the upgraded city, the coin balance, the coin rate
 * and the key count.
 */
package com.velvera.cityrush.network.parser

import com.velvera.cityrush.model.City
import com.google.gson.annotations.SerializedName

data class RemoteCityUpgrade(
    @SerializedName("currentCity") val city: City,
    @SerializedName("gameCoins") val worldCoins: Double,
    @SerializedName("coinsPerSecond") val coinsPerSecond: Double,
    @SerializedName("keys") val keys: Int
)
