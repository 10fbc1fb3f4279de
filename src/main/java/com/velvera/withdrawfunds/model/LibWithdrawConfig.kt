/*
 * Gson model of the server-set theme: colours as text for ViewStyler to parse, images for the
 * success, failed and waiting transaction states, reward texts, and two social page links. Every
 * field is nullable, so a missing key leaves null, and ViewStyler leaves the view unchanged for a
 * null or malformed colour.
 */
package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The library's theme and texts, as the server configures them for the app.
 */
@Keep
class LibWithdrawConfig {
    /**
     * The page links are private with getters only, so callers can read them but not replace them.
     * Gson still fills them by reflection.
     */
    @SerializedName("instagramPage")
    private var instagramPage: String? = null

    @SerializedName("facebookPage")
    private var facebookPage: String? = null

    fun getInstagramPage() = instagramPage

    fun getFacebookPage() = facebookPage

    /**
     * LibBaseFragment's toast reads this and the end colour, with a fixed fallback for each.
     */
    @SerializedName("startTopGradientColors")
    var startTopGradientColors: String? = null

    @SerializedName("endTopGradientColors")
    var endTopGradientColors: String? = null

    @SerializedName("startProofTopGradientColors")
    var startProofTopGradientColors: String? = null

    /**
     * The JSON key puts "Proof" after "Top", unlike the start key, and must stay exactly as sent.
     */
    @SerializedName("endTopProofGradientColors")
    var endTopProofGradientColors: String? = null

    @SerializedName("mainTextColor")
    var mainTextColor: String? = null

    @SerializedName("shareButtonColor")
    var shareButtonColor: String? = null

    @SerializedName("facebookButtonColor")
    var facebookButtonColor: String? = null

    @SerializedName("instagramButtonColor")
    var instagramButtonColor: String? = null

    @SerializedName("lastTransactionMainColor")
    var lastTransactionMainColor: String? = null

    @SerializedName("lastTransactionSecondColor")
    var lastTransactionSecondColor: String? = null

    @SerializedName("seeTransactionCellBackgroundColor")
    var seeTransactionCellBackgroundColor: String? = null

    @SerializedName("lastTransactionCellBackgroundColor")
    var lastTransactionCellBackgroundColor: String? = null

    @SerializedName("markedWithdrawnOptionColor")
    var markedWithdrawnOptionColor: String? = null

    @SerializedName("shareRewardText")
    var shareRewardText: String? = null

    /**
     * The amount is kept as the JSON text, not parsed into a number.
     */
    @SerializedName("rewardAmount")
    var rewardAmount: String? = null

    @SerializedName("successTransactionImage")
    var successTransactionImage: String? = null

    @SerializedName("failedTransactionImage")
    var failedTransactionImage: String? = null

    @SerializedName("waitingTransactionImage")
    var waitingTransactionImage: String? = null

}
