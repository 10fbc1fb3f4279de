/*
 * Carries two credit amounts between Android components as a Parcelable. The parcel constructor
 * must read earnCredits and then credits, the same order writeToParcel writes them, or the two
 * values swap.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable

class EarnCoins(): Parcelable {

    var earnCredits : Double = 0.0

    var credits : Double = 0.0

    constructor(parcel: Parcel) : this() {
        earnCredits = parcel.readDouble()
        credits = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(earnCredits)
        parcel.writeDouble(credits)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion under the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EarnCoins> {
        override fun createFromParcel(parcel: Parcel): EarnCoins {
            return EarnCoins(parcel)
        }

        override fun newArray(size: Int): Array<EarnCoins?> {
            return arrayOfNulls(size)
        }
    }

}
