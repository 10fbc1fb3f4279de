/*
 * Gson model of one proof entry. Every field is nullable text, amount and date included, so a
 * missing JSON key leaves null.
 */
package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One paid withdrawal shown as proof to other players.
 */
@Keep
class LibProofOfPayment {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("date")
    var date: String? = null
}
