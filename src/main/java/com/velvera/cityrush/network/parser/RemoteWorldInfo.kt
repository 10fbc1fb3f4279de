/*
 * Parses world data from either a worldInfo or a game JSON key, along with an integer coin rate.
 */
package com.velvera.cityrush.network.parser

import com.velvera.cityrush.model.World
import com.google.gson.annotations.SerializedName

class RemoteWorldInfo(
    @SerializedName(
        value = "worldInfo",
        alternate = ["game"]
    ) val worldData: World, val coinsPerSecond: Int
)
