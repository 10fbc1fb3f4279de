/*
 * Holds a user's credits and balance strings, the requested money and currency, and a nested
 * TransactionHistory, as a data-binding observable that can also travel in a Parcel. The nested
 * record is written and read through its own Parcelable implementation and is filled by Gson from
 * the withdrawData key.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

class WithdrawRequestHistory : BaseObservable, Parcelable {
    var userCredits = 0
    var userBalance: String? = null
    var userBalanceOld: String? = null

    var requestedMoney: String? = null

    var currency: String? = null
    var userBalanceWithCurrency: String? = null

    @SerializedName("withdrawData")
    var transactionHistory: TransactionHistory? = null

    /**
     * This is the only constructor. It reads the seven values in the same order writeToParcel
     * writes them, so both must change together.
     */
    constructor(parcel: Parcel) : super() {
        userCredits = parcel.readInt()
        userBalance = parcel.readString()
        userBalanceOld = parcel.readString()
        requestedMoney = parcel.readString()
        currency = parcel.readString()
        userBalanceWithCurrency = parcel.readString()
        // Passing the TransactionHistory class loader lets the Parcel find that class while
        // reading. A null written by writeParcelable is read back as null.
        transactionHistory = parcel.readParcelable(TransactionHistory::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userCredits)
        dest.writeString(userBalance)
        dest.writeString(userBalanceOld)
        dest.writeString(requestedMoney)
        dest.writeString(currency)
        dest.writeString(userBalanceWithCurrency)
        dest.writeParcelable(transactionHistory, flags)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawRequestHistory> {
        override fun createFromParcel(parcel: Parcel): WithdrawRequestHistory {
            return WithdrawRequestHistory(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawRequestHistory?> {
            return arrayOfNulls(size)
        }
    }
}
