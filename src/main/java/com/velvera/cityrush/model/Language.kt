/*
 * A language entry for data-binding lists that can also be parcelled; setting its selected flag
 * notifies any bound views.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvera.cityrush.BR
import kotlin.properties.Delegates

open class Language(
    var id: String?,
    var name: String?,
    var locale: String?,
    selected: Boolean
) : BaseObservable(), Parcelable {

    /**
     * Every assignment, even one that repeats the current value, calls
     * notifyPropertyChanged(BR.selected), so views bound to selected refresh.
     */
    @get:Bindable
    var selected: Boolean by Delegates.observable(false) { _, _, _ -> notifyPropertyChanged(BR.selected) }

    /**
     * Runs after the delegate is set up and copies the constructor argument into the observable
     * property; without it, selected would stay false.
     */
    init {
        this.selected = selected
    }

    /**
     * Reads id, name, locale and selected in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(locale)
        dest.writeByte(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
