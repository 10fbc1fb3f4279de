/*
 * Holds the player's game settings and progress, read from JSON by Gson through the annotated keys
 * and passed between Android components as a Parcelable. buildWithRemote fills an instance from
 * another config and swaps in a default for each field when that config is absent, including a
 * generated list of three boosters. writeToParcel and the Parcel constructor must list fields in
 * the same order, because Parcel values carry no keys. boostConfig is not part of the parcel, so a
 * copy rebuilt from a Parcel has it null.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GameConfig() : Parcelable {

    /**
     * When parsing, Gson accepts either "worldId" or the alternate "currentWorldLevel"; when
     * serializing it writes "worldId".
     */
    @SerializedName(
        value = "worldId",
        alternate = ["currentWorldLevel"]
    )

    var currentWorldLevel: String = "wd001"

    @SerializedName(
        value = "currentIslandId",
        alternate = ["currentStateId"]
    )
    var currentIslandId: String = "idl001_wd001"

    @SerializedName(value = "sound")
    var isSoundEnabled: Boolean = true

    @SerializedName(value = "haptics")
    var isVibrationEnabled: Boolean = true

    @SerializedName(value = "showAdsAtInterval")
    var showAdsAtInterval: Long = 61000L

    @SerializedName(value = "panCamPosition")
    var panCamPosition: String? = null

    @SerializedName(value = "earningWhileOffline")
    var earningWhileOffline: Double = 0.0

    /**
     * With no annotation, Gson reads and writes this under the key "currentEarnings".
     */
    var currentEarnings: Double = 0.0

    @SerializedName(value = "expGainWhileOffline")
    var expGainWhileOffline: Double = 0.0

    @SerializedName(value = "currentExp")
    var currentExp: Double = 0.0

    @SerializedName(value = "showAdsAtClickInterval")
    var showAdsAtClickInterval: Int = 0

    @SerializedName(value = "_id")
    var id: String? = null

    @SerializedName(value = "gameStart")
    var gameStart: String? = null

    @SerializedName(value = "gameState")
    var gameState: String? = null

    @SerializedName(value = "boostConfig")
    var boostConfig: ArrayList<BoosterInfo>? = null

    /**
     * Builds three boosters, one per listed BoosterType, in the order SpeedRate, IncomeRate,
     * Offers; each type is stored by its enum name.
     */
    private fun generateDefaultBooster(): ArrayList<BoosterInfo> {
        val boosterList = arrayListOf<BoosterInfo>()

        boosterList.add(
            BoosterInfo(
                0, "20%", "10%",
                BoosterInfo.BoosterType.SpeedRate.name
            )
        )

        boosterList.add(
            BoosterInfo(
                0, "20%", "10%",
                BoosterInfo.BoosterType.IncomeRate.name
            )
        )

        boosterList.add(
            BoosterInfo(
                0, "", "win upto",
                BoosterInfo.BoosterType.Offers.name
            )
        )

        return boosterList
    }

    /**
     * Overwrites this instance and returns it for chaining. With a null argument every field takes
     * its fallback: showAdsAtInterval becomes 300 (not the 61000 initializer),
     * showAdsAtClickInterval becomes 10, panCamPosition becomes an empty string, and gameStart and
     * gameState become null. id is never changed here.
     */
    fun buildWithRemote(gameConfig: GameConfig?): GameConfig {
        this.currentWorldLevel = gameConfig?.currentWorldLevel ?: "wd001"
        this.currentIslandId = gameConfig?.currentIslandId ?: "idl001_wd001"
        this.panCamPosition = gameConfig?.panCamPosition ?: ""
        this.isSoundEnabled = gameConfig?.isSoundEnabled ?: true
        this.isVibrationEnabled = gameConfig?.isVibrationEnabled ?: true
        // A remote list is kept as the same reference; only a missing one is replaced with a fresh
        // default list.
        this.boostConfig = gameConfig?.boostConfig ?: generateDefaultBooster()
        this.earningWhileOffline = gameConfig?.earningWhileOffline ?: 0.0
        this.currentEarnings = gameConfig?.currentEarnings ?: 0.0
        this.expGainWhileOffline = gameConfig?.expGainWhileOffline ?: 0.0
        this.currentExp = gameConfig?.currentExp ?: 0.0
        this.showAdsAtInterval = gameConfig?.showAdsAtInterval ?: 300L
        this.showAdsAtClickInterval = gameConfig?.showAdsAtClickInterval ?: 10
        this.gameStart = gameConfig?.gameStart
        this.gameState = gameConfig?.gameState
        return this
    }

    override fun describeContents() = 0

    /**
     * This order is the wire layout. The Parcel constructor reads in the same order, so a new
     * field must be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(currentWorldLevel)
            writeString(currentIslandId)
            writeString(panCamPosition)
            // Booleans travel as a byte, 1 for true and 0 for false.
            writeByte(if (isSoundEnabled) 1 else 0)
            writeByte(if (isVibrationEnabled) 1 else 0)
            writeDouble(earningWhileOffline)
            writeDouble(currentEarnings)
            writeDouble(expGainWhileOffline)
            writeDouble(currentExp)
            writeLong(showAdsAtInterval)
            writeInt(showAdsAtClickInterval)
            writeString(id)
            writeString(gameStart)
            writeString(gameState)
        }
    }

    constructor(parcel: Parcel) : this() {
        // The string template turns the nullable read into the non-null String that the property
        // needs.
        currentWorldLevel = "${parcel.readString()}"
        currentIslandId = "${parcel.readString()}"
        panCamPosition = parcel.readString()
        isSoundEnabled = parcel.readByte() != 0.toByte()
        isVibrationEnabled = parcel.readByte() != 0.toByte()
        earningWhileOffline = parcel.readDouble()
        currentEarnings = parcel.readDouble()
        expGainWhileOffline = parcel.readDouble()
        currentExp = parcel.readDouble()
        showAdsAtInterval = parcel.readLong()
        showAdsAtClickInterval = parcel.readInt()
        id = parcel.readString()
        gameStart = parcel.readString()
        gameState = parcel.readString()
    }

    /**
     * Named CREATOR so the Android framework finds the creator it needs to rebuild GameConfig from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GameConfig> {
        override fun createFromParcel(parcel: Parcel): GameConfig {
            return GameConfig(parcel)
        }

        override fun newArray(size: Int): Array<GameConfig?> {
            return arrayOfNulls(size)
        }
    }
}
