/*
 * Models one state on a map screen: where it sits and how big it is, whether it is open, locked or
 * loading, and what it costs in coins or keys to open. Gson fills it, and it is exposed for data
 * binding. The affordability checks read the current user from SessionStore, loading it from the
 * saved preferences JSON when it is absent. Cost updates and server refreshes call notifyChange so
 * bound views redraw.
 */
package com.velvera.cityrush.model

import androidx.databinding.BaseObservable
import com.velvera.cityrush.controller.Controller
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import session.PrefsHolder
import session.SessionStore

class State() : BaseObservable() {
    /**
     * Maps to the JSON key "_id". equals and updateUserData compare stateId instead.
     */
    @SerializedName("_id")
    var id: String? = ""

    /** drawable resource of the State **/
    var imageResource: Int = 0

    /**
     * Truncates openCost toward zero, so 1500.9 gives 1500.
     */
    val openCityCost: Long
        get() = openCost.toLong()

    /**
     * Key price from the JSON key "keysToOpen", compared with currentWorldsKeys in
     * isEnoughKeysToUnlockState.
     */
    @SerializedName(value = "keysToOpen")
    var openningKeyCost = 0

    var isLocked = false
    var isLoadingView = false
    var isCurrentState = false

    /** size of State on screen  **/
    var height = 0.0
    var width = 0.0

    /** cordinate of State on screen  **/
    var stateXCoordinate = 0.0
    var stateYCoordinate = 0.0

    var nearByStates: ArrayList<String>? = null
    var noOfUpgradedCities = 0

    var noOfCities = 0

    /** catalogue of cities **/
    @SerializedName(value = "cityInfo", alternate = ["cities"])
    var cities: ArrayList<City>? = null
    var stateId: String? = ""
    var mainWorldId: String? = ""
    var worldId: String? = ""
    var stateName: String? = ""
    var stateImage: String? = ""
    var isOpen = true

    /** coinsToOpen refer as score to open the state **/
    @SerializedName(value = "coinsToOpen")
    var openCost = 0.0
    /**
     * Multiplier in updateNextPurchasableCoins and divisor in minusCoins.
     */
    var coinsIncrementFactor = 3

    constructor(
        stateId: String?,
        worldId: String?,
        stateName: String?,
        stateImage: String?,
        height: Double,
        stateXCoordinate: Double,
        stateYCoordinate: Double
    ) : this() {
        this.stateId = stateId
        this.worldId = worldId
        this.stateName = stateName
        this.stateImage = stateImage
        this.height = height
        this.stateXCoordinate = stateXCoordinate
        this.stateYCoordinate = stateYCoordinate
    }

    /**
     * Builds the name "ic_" plus id and looks it up as a drawable in the app package.
     * getIdentifier returns 0 when no such resource exists.
     */
    fun getImageResource(id: String): Int {
        val imageName = "ic_$id"
        val resourceId = Controller.getInstance().applicationContext.resources.getIdentifier(imageName, "drawable",
            Controller.getInstance().applicationContext.packageName)
        return resourceId
    }

    /**
     * Two states are equal when their stateId values match ignoring case. No other field counts.
     */
    override fun equals(other: Any?): Boolean {
        val state = other as State
        return stateId.equals(state.stateId, true)
    }

    /** ---- user information methods ----**/
    fun isEnoughCoinsToUnlockState(): Boolean {
        // Fills SessionStore.currentUser from the "user_details" JSON in prefs first, creating
        // PrefsHolder if needed, so later calls reuse the cached user.
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""), User::class.java
            )
        }

        // With no user, the coins count as 0, so any positive openCost returns false.
        return (SessionStore.currentUser?.currentWorldsCoinsValue ?: 0L) >= openCost
    }

    fun isEnoughKeysToUnlockState(): Boolean {
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = Gson().fromJson(
                PrefsHolder.instance!!.prefs.getString("user_details", ""), User::class.java
            )
        }

        // The same fallback applies to keys, so a cost of 0 keys returns true even with no user.
        return (SessionStore.currentUser?.currentWorldsKeys ?: 0) >= openningKeyCost
    }

    val isPurchasable: Boolean get() {
        // True only when the state is closed, unlocked and not loading.
        return isOpen.not() && isLocked.not() && isLoadingView.not()
    }

    /**
     * Returns openCost divided by the factor, so 900 with factor 3 gives 300, the cost before the
     * last updateNextPurchasableCoins call.
     */
    public fun minusCoins(): Double = (openCost / coinsIncrementFactor)

    fun updateNextPurchasableCoins() {
        // Each call multiplies the cost, so with factor 3 it goes 100, then 300, then 900.
        openCost = openCost.times(coinsIncrementFactor
        )
        notifyChange()
    }

    fun updateUserData(state: State) {
        // Copies the fields only when the stateId values match case-sensitively. Position, size,
        // names and images keep their local values.
        if (stateId.equals(state.stateId, false)) {
            this.isOpen = state.isOpen
            this.isLocked = state.isLocked
            this.nearByStates = state.nearByStates
            this.noOfUpgradedCities = state.noOfUpgradedCities
            this.openCost = state.openCost
            this.openningKeyCost = state.openningKeyCost
            this.noOfCities = state.noOfCities
            this.cities = state.cities
            // Clears the loading flag so isPurchasable can become true again.
            isLoadingView = false
            notifyChange()
        }
    }


}
