/*
 * Describes one withdrawal method with its type code, name, image, minimum amount, currency, time
 * period, colour, selection flag and optional input-field settings, and passes it between Android
 * components as a Parcelable. Three constructors build options in code and a fourth rebuilds one
 * from a Parcel. writeToParcel and that Parcel constructor share one field order.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable

open class WithdrawOption : Parcelable {
    var image: String? = ""
    /**
     * Stays USD only with the no-argument constructor. The other constructors overwrite it with
     * the value given, including null.
     */
    var currency: String? = "USD"
    var timePeriod: String? = ""
    var backgroundColor: String? = ""
    var isSelected = false
    var isEmail = false
    var inputName: String? = ""
    var placeholder: String? = ""
    var type = 0
    var name: String? = ""
    var minWithdrawAmount = 0.0

    /**
     * Leaves isEmail false and inputName and placeholder as empty strings.
     */
    constructor(
        type: Int,
        name: String?,
        image: String?,
        minWithdrawAmount: Double,
        currency: String?,
        timePeriod: String?,
        backgroundColor: String?
    ) {
        this.type = type
        this.name = name
        this.image = image
        this.minWithdrawAmount = minWithdrawAmount
        this.currency = currency
        this.timePeriod = timePeriod
        this.backgroundColor = backgroundColor
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSelected is included, so a selection survives the trip through a Parcel. The Parcel
     * constructor reads the same eleven values in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeDouble(minWithdrawAmount)
        dest.writeString(currency)
        dest.writeString(timePeriod)
        dest.writeString(backgroundColor)
        dest.writeByte((if (isSelected) 1 else 0).toByte())
        dest.writeByte((if (isEmail) 1 else 0).toByte())
        dest.writeString(inputName)
        dest.writeString(placeholder)
    }

    constructor(
        type: Int,
        name: String?,
        image: String?,
        minWithdrawAmount: Double,
        currency: String?,
        timePeriod: String?,
        backgroundColor: String?,
        isEmail: Boolean,
        inputName: String?,
        placeholder: String?
    ) {
        this.type = type
        this.name = name
        this.image = image
        this.minWithdrawAmount = minWithdrawAmount
        this.currency = currency
        this.timePeriod = timePeriod
        this.backgroundColor = backgroundColor
        this.isEmail = isEmail
        this.inputName = inputName
        this.placeholder = placeholder
    }

    /**
     * Keeps every property at its declared default: currency USD, other strings empty, type and
     * minimum amount zero, and both flags false.
     */
    constructor()

    companion object CREATOR : Parcelable.Creator<WithdrawOption> {
        override fun createFromParcel(parcel: Parcel): WithdrawOption {
            return WithdrawOption(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings are read back as stored, so a null written for name or currency comes back null
     * rather than as the declared default.
     */
    constructor(parcel: Parcel) {
        type = parcel.readInt()
        name = parcel.readString()
        image = parcel.readString()
        minWithdrawAmount = parcel.readDouble()
        currency = parcel.readString()
        timePeriod = parcel.readString()
        backgroundColor = parcel.readString()
        isSelected = parcel.readByte().toInt() != 0
        isEmail = parcel.readByte().toInt() != 0
        inputName = parcel.readString()
        placeholder = parcel.readString()
    }

}
