/*
 * Player profile model that Gson fills from several payload shapes through alternate keys, that
 * data binding observes through BaseObservable, and that Android passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order. worldData and
 * withdrawToShare are not parceled, so they are null after a round trip.
 * setSelectedWorldBasedOnGameId sets the isCurrentWorld flags on worldData, and currentWorldId and
 * currentWorldGameId read the first world flagged that way. Only currentWorldsCoins raises a
 * change notification.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

open class User : BaseObservable, Parcelable {
    var withdrawToShare: ShareWithdrawModel? = null
    /**
     * Naming the companion CREATOR yields the static CREATOR field Android needs; it also holds
     * the loginType values.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)

        const val LOGIN_FACEBOOK = "facebook"
        const val LOGIN_GOOGLE = "google"
    }

    /**
     * Gson accepts any of the listed keys for this field, which lets friend and player payloads
     * map onto the same class.
     */
    @SerializedName(value = "id",
            alternate = ["playerId", "_id", "friendId"]
    )
    var id: String? = null
    var currency: String? = "USD"

    @SerializedName(value = "worlds")
    var worldData: ArrayList<World>? = null
    var needToMakeSocialLogin = true
    var isOnline = true

    @SerializedName(
            value = "name",
            alternate = ["playerName"]
    )
    var name: String? = null
    var username: String? = null
    var email: String? = null

    @SerializedName(
            value = "photo",
            alternate = ["playerProfile", "userPhoto"]
    )
    var image: String? = null
    var loginType: String? = null
    @SerializedName("externalId")
    var externalUserID: String? = null
    var externalAuthToken: String? = null
    var referralLink: String? = null

    var userBalance: Double = 0.0

    /**
     * Scales the balance by 100 and truncates, e.g. 1.239 gives 123.
     */
    val coinAmount: Int
        get() = (userBalance * 100).toInt()

    var percentOfMinCashOut = 0

    @SerializedName(value = "currentCoins" , alternate = ["credits", "userCredits"])
    var currentCoins = 0.0

    /**
     * Truncates toward zero, e.g. 12.9 coins gives 12.
     */
    val currentCoinsValue: Long
        get() = currentCoins.toLong()

    var coinsPerSecond = 0.0
    @SerializedName(value = "keys")
    var currentWorldsKeys = 0
    var canWatchVideoForPresent = false
    var referralTextInfo: String? = ""
    var showWithdrawShareReminder = false

    val maxAmount
        get() = percentOfMinCashOut

    constructor()

    constructor(id: String?, name: String?, username: String?, image: String?, isOnline: Boolean) {
        this.id = id
        this.name = name
        this.username = username
        this.image = image
        this.isOnline = isOnline
    }

    constructor(id: String?, name: String?, username: String?, image: String?) {
        this.id = id
        this.name = name
        this.username = username
        this.image = image
    }

    /**
     * Reads in the same order as writeToParcel and turns each Boolean back from a byte, where any
     * nonzero byte means true.
     */
    constructor(inParcel: Parcel) {
        id = inParcel.readString()
        name = inParcel.readString()
        username = inParcel.readString()
        email = inParcel.readString()
        image = inParcel.readString()
        loginType = inParcel.readString()
        externalUserID = inParcel.readString()
        externalAuthToken = inParcel.readString()
        needToMakeSocialLogin = inParcel.readByte() != 0.toByte()
        referralLink = inParcel.readString()
        currency = inParcel.readString()

        userBalance = inParcel.readDouble()

        percentOfMinCashOut = inParcel.readInt()
        currentCoins = inParcel.readDouble()
        // Assigning through the property calls its setter, so building from a Parcel already
        // raises the binding notification.
        currentWorldsCoins = inParcel.readDouble()
        coinsPerSecond = inParcel.readDouble()
        currentWorldsKeys = inParcel.readInt()

        isOnline= inParcel.readByte() != 0.toByte()
        canWatchVideoForPresent= inParcel.readByte() != 0.toByte()
        showWithdrawShareReminder= inParcel.readByte() != 0.toByte()
        referralTextInfo= inParcel.readString()

    }

    /**
     * Returns null when the list is null, empty, or has no world flagged as current; otherwise
     * returns the first flagged world's worldId.
     */
    val currentWorldId: String?
        get() {
            if (worldData.isNullOrEmpty()) return null
            return worldData?.firstOrNull {
                it.isCurrentWorld
            }?.worldId
        }

    /**
     * Same lookup as currentWorldId but returns the world's id, which is the value that
     * setSelectedWorldBasedOnGameId matches against.
     */
    val currentWorldGameId: String?
        get() {
            if (worldData.isNullOrEmpty()) return null
            return worldData?.firstOrNull {
                it.isCurrentWorld
            }?.id
        }

    var currentWorldsCoins: Double = 0.0
        @Bindable
        get() = field
        set(value) {
            field = value
            // data binding id of currentWorldsCoins
            notifyPropertyChanged(19)
        }
    val currentWorldsCoinsValue : Long
        get() = currentWorldsCoins.toLong()

    /**
     * Formats with the default locale to two decimals, e.g. "USD" and 3.5 give "USD 3.50";
     * balanceWithDollar ignores currency.
     */
    val balanceWithCurrency: String get() = "$currency ${String.format("%.2f", userBalance)}"
    val balanceWithDollar: String get() = "$ ${String.format("%.2f", userBalance)}"

    /**
     * Compares the argument with each World's id, not its worldId. It sets the flag on matches and
     * clears it everywhere else, so with no match the current-world getters return null.
     */
    fun setSelectedWorldBasedOnGameId(worldId: String) {
        if (worldData != null && worldData!!.isNotEmpty())
            worldData!!.forEach {
                it.isCurrentWorld = worldId == it.id
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the Parcel constructor exactly; Booleans are written as bytes 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(username)
        dest.writeString(email)
        dest.writeString(image)
        dest.writeString(loginType)
        dest.writeString(externalUserID)
        dest.writeString(externalAuthToken)
        dest.writeByte((if (needToMakeSocialLogin) 1 else 0).toByte())
        dest.writeString(referralLink)
        dest.writeString(currency)
        dest.writeDouble(userBalance)
        dest.writeInt(percentOfMinCashOut)
        dest.writeDouble(currentCoins)
        dest.writeDouble(currentWorldsCoins)
        dest.writeDouble(coinsPerSecond)
        dest.writeInt(currentWorldsKeys)
        dest.writeByte((if (isOnline) 1 else 0).toByte())
        dest.writeByte((if (canWatchVideoForPresent) 1 else 0).toByte())
        dest.writeByte((if (showWithdrawShareReminder) 1 else 0).toByte())
        dest.writeString(referralTextInfo)
    }

}
