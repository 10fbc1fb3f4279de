/*
 * Holds a user's balance figures and one withdrawal record, observable for data binding and
 * passable as a Parcelable. Only transactionHistory has an explicit JSON key. The other fields map
 * under their own names. The Parcel constructor is the only constructor, so instances come from
 * CREATOR or from reflection.
 */
package com.velvera.withdrawfunds.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName as c

@Keep
class LibWithdrawRequestHistory : BaseObservable, Parcelable {
    var userCredits:Int = 0
    var userBalance: String? = null
    var userBalanceOld: String? = null
    var requestedMoney: String? = null
    var currency: String? = null
    var userBalanceWithCurrency: String? = null

    /**
     * JSON key "withdrawData" fills this field.
     */
    @c("withdrawData")
    var transactionHistory: LibTransactionHistory? = null

    override fun describeContents(): Int = 0

    /**
     * Field order here is the contract that the Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(userCredits)
            writeString(userBalance)
            writeString(userBalanceOld)
            writeString(requestedMoney)
            writeString(currency)
            writeString(userBalanceWithCurrency)
            // writeParcelable stores the class name before the contents and accepts null.
            writeParcelable(transactionHistory, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LibWithdrawRequestHistory> {
            override fun createFromParcel(parcel: Parcel) = LibWithdrawRequestHistory(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LibWithdrawRequestHistory?>(size)
        }
    }

    /**
     * The private constructor reads fields in write order. BaseObservable's super() runs first.
     */
    private constructor(parcel: Parcel) : super() {
        userCredits = parcel.readInt()
        userBalance = parcel.readString()
        userBalanceOld = parcel.readString()
        requestedMoney = parcel.readString()
        currency = parcel.readString()
        userBalanceWithCurrency = parcel.readString()
        // The class loader of LibTransactionHistory is needed to resolve the class name stored by
        // writeParcelable.
        transactionHistory =
            parcel.readParcelable<LibTransactionHistory?>(LibTransactionHistory::class.java.classLoader)

    }
}
