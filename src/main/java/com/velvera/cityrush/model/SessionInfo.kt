/*
 * Groups a session ID with the user and the user config. It is observable for data binding and is
 * parcelled together with its two nested objects.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

open class SessionInfo() : BaseObservable(), Parcelable {
    var sessionId: String? = null
    var user: User? = null

    /**
     * Gson maps the JSON key "config" to this property; sessionId and user use their own names.
     */
    @SerializedName(value = "config")
    var userConfig: UserConfig? = null

    constructor(user: User?, userConfig: UserConfig?, sessionId: String?) : this() {
        this.sessionId = sessionId
        this.user = user
        this.userConfig = userConfig
    }

    /**
     * readParcelable needs a class loader that can load the nested class, and each nested object
     * is read in the order writeToParcel wrote it.
     */
    constructor(parcel: Parcel) : this() {
        sessionId = parcel.readString()
        user = parcel.readParcelable(User::class.java.classLoader)
        userConfig = parcel.readParcelable(UserConfig::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        // A null user or config is written as null and read back as null.
        dest.writeParcelable(user, flags)
        dest.writeParcelable(userConfig, flags)
    }

    companion object CREATOR : Parcelable.Creator<SessionInfo> {
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            return SessionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SessionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
