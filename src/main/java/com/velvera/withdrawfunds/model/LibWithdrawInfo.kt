package com.velvera.withdrawfunds.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The player's cash-out state: balance, how many withdrawals were paid and the latest proofs.
 */
@Keep
class LibWithdrawInfo {
    @SerializedName("userBalance")
    var userBalance: String? = null

    @SerializedName("currency")
    var currency: String? = "USD"

    @SerializedName("withdrawsCount")
    var withdrawsCount: Int = 0

    @SerializedName("proofOfPayments")
    var proofOfPayments: List<LibProofOfPayment>? = null
}
