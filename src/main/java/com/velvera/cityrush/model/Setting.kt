/*
 * A settings row with a numeric id, a name and a value that can be parcelled; its companion also
 * holds six integer constants numbered 1 to 6.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable

open class Setting(
    var id: Int,
    var name: String?,
    var value: String?
) : Parcelable {
    /**
     * Reads id, name and value in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(value)
    }

    /**
     * Constants declared in this CREATOR companion are reached as Setting.EDIT_PROFILE and so on,
     * next to the Parcelable creator methods.
     */
    companion object CREATOR : Parcelable.Creator<Setting> {
        const val EDIT_PROFILE = 1
        const val LANGUAGE = 2
        const val HOW_TO_PLAY = 3
        const val CONTACT_US = 4
        const val TERMS_CONDITION = 5
        const val PRIVACY_POLICY = 6

        override fun createFromParcel(parcel: Parcel): Setting {
            return Setting(parcel)
        }

        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }
}
