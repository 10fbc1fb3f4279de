/*
 * A notification message model, parcelled field by field, with helpers that format its timestamp
 * and turn its HTML body into plain text.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class Notification : Parcelable {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var image: String? = null
    var notificationType: String? = null
    var deepLinkType: String? = null
    var date: Long = 0
    var isNew: Boolean = false

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        title = parcel.readString()
        body = parcel.readString()
        image = parcel.readString()
        notificationType = parcel.readString()
        deepLinkType = parcel.readString()
        date = parcel.readLong()
        isNew = parcel.readByte() != 0.toByte()
    }

    /**
     * Only the body is set; date stays 0 and isNew stays false.
     */
    constructor(body: String?) {
        this.body = body
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Treats date as epoch milliseconds in the device's default time zone and prints
     * day/month/year, then hour and minute on a 12-hour clock, using English locale rules.
     */
    fun getFormattedDate(): String {
        val cal: Calendar = Calendar.getInstance()
        cal.timeInMillis = date
        return SimpleDateFormat("dd/MM/yyyy, hh:mm", Locale.ENGLISH).format(cal.time)
    }

    /**
     * Trims the body, parses it as HTML in legacy mode and renders the resulting Spanned as text,
     * so markup tags are dropped and entities are decoded.
     */
    fun getMessage(): String {
        val spanned: Spanned? = body?.let { Html.fromHtml(it.trim(), Html.FROM_HTML_MODE_LEGACY) }
        return spanned.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(body)
            writeString(image)
            writeString(notificationType)
            writeString(deepLinkType)
            writeLong(date)
            writeByte(if (isNew) 1 else 0)
        }
    }

    /**
     * The CREATOR companion lets the framework recreate single Notification instances and arrays
     * of them from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
