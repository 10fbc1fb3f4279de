/*
 * A referral user record, filled from JSON through Gson keys, built directly with the six-argument
 * constructor, or rebuilt from a Parcel. rank, credits and cashout start as empty strings rather
 * than null.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ReferralUser() : Parcelable {
    @SerializedName(value = "userId")
    var id: String? = null

    @SerializedName(value = "name")
    var name: String? = null

    @SerializedName(value = "username")
    var userName: String? = null

    @SerializedName(value = "userPhoto")
    var image: String? = null

    /**
     * With no annotation, Gson uses the key "rank".
     */
    var rank: String? = ""

    @SerializedName(value = "credits")
    var credits: String? = ""

    /**
     * cashout is set by neither the secondary constructor nor the parcel, so those paths leave it
     * at its empty-string initializer.
     */
    @SerializedName(value = "cashout")
    var cashout: String? = ""

    constructor(
        id: String?,
        name: String?,
        userName: String?,
        image: String?,
        rank: String?,
        credits: String?
    ) : this() {
        this.id = id
        this.name = name
        this.userName = userName
        this.image = image
        this.rank = rank
        this.credits = credits
    }

    /**
     * Reads the six parcelled fields in the order writeToParcel writes them; delegating to this()
     * first gives cashout its default.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        userName = parcel.readString()
        image = parcel.readString()
        rank = parcel.readString()
        credits = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the Parcel constructor, and cashout is left out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(userName)
            writeString(image)
            writeString(rank)
            writeString(credits)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralUser> {
        override fun createFromParcel(parcel: Parcel): ReferralUser {
            return ReferralUser(parcel)
        }

        override fun newArray(size: Int): Array<ReferralUser?> {
            return arrayOfNulls(size)
        }
    }
}
