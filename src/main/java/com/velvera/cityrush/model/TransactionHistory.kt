/*
 * Holds one withdrawal record that Gson fills from JSON and that Android passes between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel use one shared field order, so a
 * field added to one must be added at the same position in the other. Each nullable Boolean is
 * written as a presence int, followed by its value only when present. Two computed properties
 * format the date and the amount for display.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class TransactionHistory(var id: String,
                         var date: Long,
                         @SerializedName("paypalEmail")var email: String?,
                         @SerializedName("currency")var currency: String?,
                         var withdrawBalanceWithCurrency: String?,
                         @SerializedName("withdrawBalance")var amount: Double,
                        var status:String?,
                         @SerializedName("isSend") var isSent:Boolean?,
                         var isFailed:Boolean?,
                         var isPending:Boolean?)
    : Parcelable {

    companion object {
       const val SUCCESS = "Success"
       const val PENDING = "Pending"
       const val FAILED = "Failed"
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistory> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionHistory> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; readString()!! on id holds
         * because id is a non-null String and is always written.
         */
        override fun createFromParcel(source: Parcel): TransactionHistory {
            return with(source) {
                // Each nullable Boolean is a presence flag followed by its value
                TransactionHistory(readString()!!,
                        readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readDouble(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<TransactionHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(date)
        out.writeString(email)
        out.writeString(currency)
        out.writeString(withdrawBalanceWithCurrency)
        out.writeDouble(amount)
        out.writeString(status)
        // Writes a flag of 0 for null or 1 for present, and writes the value int only when
        // present, so a null costs one int and a value costs two.
        out.writeInt(if (isSent == null) 0 else 1)
        isSent?.let {
            out.writeInt(if (it) 1 else 0)
        }
        out.writeInt(if (isFailed == null) 0 else 1)
        isFailed?.let {
            out.writeInt(if (it) 1 else 0)
        }
        out.writeInt(if (isPending == null) 0 else 1)
        isPending?.let {
            out.writeInt(if (it) 1 else 0)
        }
    }

    /**
     * Converts epoch millis in the device's default time zone on a 12-hour clock, e.g. date 0 in
     * UTC gives "01-01-1970 12:00 AM"; a new formatter is built on each read.
     */
    val formattedDate: String get() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        val dateFormatter = SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH)
       return dateFormatter.format(calendar.time)
    }

    /**
     * Uses the default locale for the decimal separator, e.g. currency "EUR" and amount 5.0 give
     * "EUR 5.00"; a null currency prints as "null".
     */
    val transactionAmountWithCurrency:String get() = "$currency ${String.format("%.2f", amount)}"
}
