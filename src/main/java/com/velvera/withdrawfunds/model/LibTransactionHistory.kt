/*
 * Gson model of one withdrawal request that can also be passed in a Parcel, for example inside a
 * Bundle. writeToParcel and the Parcel constructor handle the same fields in one fixed order, with
 * each boolean stored as one byte.
 */
package com.velvera.withdrawfunds.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One withdrawal request of the player and its state.
 */
@Keep
class LibTransactionHistory() : Parcelable {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("date")
    var date: Long = 0

    @SerializedName("email")
    var email: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("isSent")
    var isSent: Boolean = false

    @SerializedName("isFailed")
    var isFailed: Boolean = false

    @SerializedName("isShared")
    var isShared: Boolean? = null

    /**
     * date is taken as epoch milliseconds. Each read builds a new formatter with English month
     * names, using the device's default time zone.
     */
    val formattedDate: String
        get() = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(date))

    /**
     * Reads must follow writeToParcel's order exactly. Reordering or adding a field on one side
     * only shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        date = parcel.readLong()
        email = parcel.readString()
        image = parcel.readString()
        amount = parcel.readDouble()
        currency = parcel.readString()
        status = parcel.readString()
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        isSent = parcel.readByte().toInt() != 0
        isFailed = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(date)
        dest.writeString(email)
        dest.writeString(image)
        dest.writeDouble(amount)
        dest.writeString(currency)
        dest.writeString(status)
        dest.writeByte((if (isSent) 1 else 0).toByte())
        dest.writeByte((if (isFailed) 1 else 0).toByte())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LibTransactionHistory> {
            override fun createFromParcel(parcel: Parcel) = LibTransactionHistory(parcel)
            // The array comes back full of nulls for the Parcel framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<LibTransactionHistory?>(size)
        }
    }
}
