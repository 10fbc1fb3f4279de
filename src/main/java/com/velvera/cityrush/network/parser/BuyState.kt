/*
 * Holds a Gson-parsed purchase result: the updated list of State objects, plus nullable coin, key
 * and per-second coin totals.
 */
package com.velvera.cityrush.network.parser

import com.velvera.cityrush.model.State
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BuyState(

    @SerializedName("states") var states: ArrayList<State>,
    @SerializedName("gameCoins") var gameCoins:Double? = null,
    @SerializedName("keys") var gameKeys:Int? = null,
    @SerializedName("coinsPerSecond") var coinsPerSecond:Double? = null,
)
