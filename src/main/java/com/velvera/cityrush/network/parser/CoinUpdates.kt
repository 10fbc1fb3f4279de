/*
 * Holds a Gson-parsed coin and balance snapshot from the backend, with the optional current World
 * read from the JSON key "game".
 */
package com.velvera.cityrush.network.parser

import androidx.annotation.Keep
import com.velvera.cityrush.model.World
import com.google.gson.annotations.SerializedName

@Keep
data class CoinUpdates(

    @SerializedName("credits") var credits: Double,
    @SerializedName("earnCredits") var earnCredits: Double,
    @SerializedName("percentOfMinCashOut") var percentOfMinCashOut: Int,
    @SerializedName("timerForReward") var timerForReward:Long,
    @SerializedName("userBalance") var userBalance:Double,
    @SerializedName("userBalanceWithCurrency")   var userBalanceWithCurrency:String,
    @SerializedName("coinsPerSecond") var coinsPerSecond:Double,
    @SerializedName("game") var currentWorld: World? = null,
)
