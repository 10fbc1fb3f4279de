/*
 * Holds one game world as read from the server by Gson and exposed to data binding through
 * BaseObservable. Two checks decide whether the player can afford a new street or a world unlock
 * by comparing the shared SessionStore.currentUser coin value with this world's cost. If no user
 * is held yet, each check first restores one from the JSON stored in preferences under
 * "user_details", creating the PrefsHolder singleton when needed. That restore writes into shared
 * session state, so the first check called fills the user for later callers.
 */
package com.velvera.cityrush.model

import androidx.databinding.BaseObservable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import session.PrefsHolder
import session.SessionStore

/**
 * The constructor copies only its ID, name, required keys and states. Every other field keeps its
 * default unless Gson fills it, and avgEarning stays null here even when one is passed.
 */
class World(worldId: String?, worldName: String?, avgEarning: String?, requireKeyToUnlock: Int, states: ArrayList<State>?) :
    BaseObservable() {
    /**
     * Gson accepts either key, so older and newer payloads map into the same field.
     */
    @SerializedName(value = "associationID", alternate = ["worldId"])
    var worldId: String? = ""

    @SerializedName(value = "name")
    var worldName: String? = ""

    var avgEarning: String? = null

    @SerializedName(value = "keys")
    var worldKey: Int = 0

    @SerializedName(value = "level")
    var worldLevel: Int = 0

    @SerializedName(value = "coins", alternate = ["gameCoins"])
    var worldCoins: Double? = 0.0

    var isLocked: Boolean = true

    @SerializedName(value = "coinsPerSecond")
    var coinsPerSecond: Double? = 0.0

    @SerializedName(value = "gameId")
    var id: String? = null

    @SerializedName(value = "priceForMakeNetwork")
    var nextStreetCreationCost: Double = 0.0

    @SerializedName(value = "isSelected")
    var isCurrentWorld: Boolean = false

    @SerializedName(value = "gameConfig")
    var worldConfig: GameConfig? = null
    /**
     * With no SerializedName, these two fields are matched by their Kotlin names.
     */
    var unLockCost: Double = 0.0
    var requireKeyToUnlock = 0

    @SerializedName(value = "stateInfo", alternate = ["states"])
    var states: ArrayList<State>? = null
    /**
     * Example: 1500 coins against a nextStreetCreationCost of 2000 gives false, and exactly 2000
     * gives true.
     */
    fun isEnoughCoinsToCreateStreet(): Boolean {
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance
            SessionStore.currentUser = gson.fromJson(
                prefsHolder!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        // If the restore still yields no user, the user's value falls back to 0, so any positive
        // cost returns false.
        return (SessionStore.currentUser?.currentWorldsCoinsValue ?: 0L) >= nextStreetCreationCost
    }

    fun isEnoughCoinsToUnlockWorld(): Boolean {
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance
            SessionStore.currentUser = gson.fromJson(
                prefsHolder!!.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        return (SessionStore.currentUser?.currentWorldsCoinsValue ?: 0L) >= unLockCost
    }

    enum class WorldState {
        CONTINUE,
        LOCKED
    }

    /**
     * This init block comes after the property initializers, so the constructor values replace the
     * "" and null defaults.
     */
    init {
        this.worldId = worldId
        this.worldName = worldName
        this.requireKeyToUnlock = requireKeyToUnlock
        this.states = states
    }
}
