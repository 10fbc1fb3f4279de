/*
 * Holds one booster's level and its string-encoded values, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. getValueInt turns the
 * current value into a number that isMaxReached compares with a cap of 250. upgradeToNextLevel
 * advances only a SpeedRate booster: it promotes the next value to the current one and pushes that
 * value into IntroCounters.delayMillis. The parcel constructor and writeToParcel must handle the
 * same four fields in the same order.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import app.intro.IntroCounters

class BoosterInfo() : BaseObservable(), Parcelable {

    @SerializedName("currentLevel")
    var currentLevel: Int = 0

    @SerializedName("nextUpGradeValue")
    var nextUpGradeValue: String? = "110"

    @SerializedName("Value")
    var value: String? = "100"

    @SerializedName("type")
    var type: String? = BoosterType.SpeedRate.name

    @SerializedName("coinsToUpgrade")
    var nextUpgradeCoins: Double = 0.0

    constructor(currentLevel: Int, nextUpGradeValue: String, value: String, type: String) : this() {
        this.currentLevel = currentLevel
        this.nextUpGradeValue = nextUpGradeValue
        this.value = value
        this.type = type
    }

    // Parses value only when it consists of digits; otherwise 0.
    fun getValueInt(): Int {
        // Null, empty and any string with a non-digit character yield 0, so "-5" and "12a" both
        // give 0 while "250" gives 250.
        return if (value.isNullOrEmpty()) 0
        else if (value!!.all { Character.isDigit(it) }) value?.toInt() ?: 0
        else 0
    }

    val isMaxReached: Boolean get() {
        return getValueInt() >= 250
    }

    fun upgradeToNextLevel() {
        // The match is case-sensitive, and this call leaves IncomeRate and Offers boosters
        // unchanged.
        if (type.equals(BoosterType.SpeedRate.name, false)) {
            IntroCounters.delayMillis = nextUpGradeValue?.toInt() ?: 100
            this.value = nextUpGradeValue
            this.nextUpGradeValue = this.nextUpGradeValue + "10"
        }
    }

    enum class BoosterType { SpeedRate, IncomeRate, Offers }

    constructor(parcel: Parcel) : this() {
        currentLevel = parcel.readInt()
        nextUpGradeValue = parcel.readString()
        value = parcel.readString()
        type = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentLevel)
        parcel.writeString(nextUpGradeValue)
        parcel.writeString(value)
        parcel.writeString(type)
    }

    /**
     * Android finds this companion under the name CREATOR and uses it to rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<BoosterInfo> {
        override fun createFromParcel(parcel: Parcel): BoosterInfo {
            return BoosterInfo(parcel)
        }

        override fun newArray(size: Int): Array<BoosterInfo?> {
            return arrayOfNulls(size)
        }
    }

}
