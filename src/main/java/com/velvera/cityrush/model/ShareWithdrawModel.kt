/*
 * Holds one withdrawal record that is read from or written to JSON with Gson. Each property is
 * bound to its JSON key by @SerializedName. All properties are mutable and declared non-null, and
 * the payout state is carried by several separate flags: isFailed, isPending, isReviewed, isSend
 * and isShared.
 */
package com.velvera.cityrush.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShareWithdrawModel(
    @SerializedName("appName") var appName: String,
    @SerializedName("country") var country: String,
    @SerializedName("cryptoEmail") var cryptoEmail: String,
    @SerializedName("date") var date: String,
    @SerializedName(value = "error") var error: String,
    @SerializedName("_id") var id: String,
    @SerializedName("isFailed") var isFailed: Boolean,
    @SerializedName("isPending") var isPending: Boolean,
    @SerializedName("isReviewed") var isReviewed: Boolean,
    @SerializedName("isRevolut") var isRevolut: Boolean,
    @SerializedName("isSend") var isSend: Boolean,
    @SerializedName("isShared") var isShared: Boolean,
    @SerializedName("lastCheckedDate") var lastCheckedDate: String,
    @SerializedName("quality") var quality: Int,
    @SerializedName("requestedCurrency") var requestedCurrency: String,
    @SerializedName("requestedMoney") var requestedMoney: Double,
    @SerializedName("revenue") var revenue: Double,
    @SerializedName("type") var type: Int,
    @SerializedName("userId") var userId: String,
    @SerializedName("userPhoto") var userPhoto: String,
    @SerializedName("__v") var v: Int,
    @SerializedName("withdrawValueInBGNCoins") var withdrawValueInBGNCoins: Double
)
