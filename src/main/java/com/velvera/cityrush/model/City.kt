/*
 * Describes a city on the map, with its ids, coordinates and upgrade level, for data binding and
 * Gson, which stores the level and cost under "level" and "costNextUpgrade".
 * isEnoughCoinsToUpgradeCity checks the session user's coins against nextUpgradeCost and first
 * loads that user from preferences if the session has none. updateUserData merges the level and
 * upgrade flag from another City with the same id and then refreshes bindings.
 */
package com.velvera.cityrush.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvera.cityrush.utility.ViewUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import session.PrefsHolder
import session.SessionStore

class City  : BaseObservable{

    var cityId: String? = null

    var stateId: String? = ""

    var worldId: String? = ""

    var state: State? = null

    var cityName: String? = ""

    @get:Bindable
    var isSelected: Boolean = false
        set(value) {
            field = value
        }

    var cityXCoordinate: Float = 0f
    var cityYCoordinate: Float = 0f

    var imageResource: Int = 0

    @SerializedName("level")
    var currentUpgradeLevel = 1

    @SerializedName("costNextUpgrade")
    var nextUpgradeCost: Double= 0.0


    fun clone(): City {
        val gson = Gson()
        // The copy comes from a JSON round trip, so it is a separate object that is rebuilt,
        // nested state included, from the serialized form.
        val jsonString = ViewUtils.gson.toJson(this)
        return gson.fromJson(jsonString, City::class.java)
    }


    var canUpgrade: Boolean = true

    constructor(cityId:String?){
        this.cityId = cityId
    }

    constructor(cityId: String?,stateId: String?,worldId:String?,cityName: String?,xCoordinate:Float,yCoordinate:Float,currentUpgradeLevel: Int,canUpgrade:Boolean){

        this.cityId = cityId
        this.stateId = stateId
        this.worldId = worldId

        this.cityName = cityName

        this.cityXCoordinate = xCoordinate
        this.cityYCoordinate = yCoordinate

        this.currentUpgradeLevel = currentUpgradeLevel
        this.canUpgrade = canUpgrade
    }

    fun isEnoughCoinsToUpgradeCity(): Boolean {
        // The stored "user_details" JSON is read only when the session holds no user, and the
        // shared PrefsHolder is created first if needed; later calls reuse
        // SessionStore.currentUser.
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = gson.fromJson(prefsHolder.prefs.getString("user_details", ""), User::class.java)
        }
        val user = SessionStore.currentUser
        // A missing user counts as 0 coins. For example, 500 coins against a cost of 500.0 returns
        // true.
        return (user?.currentWorldsCoinsValue ?: 0L) >= nextUpgradeCost
    }

    val isMaxUpgrade: Boolean get() {
        return currentUpgradeLevel >= 3
    }

    fun setDefaultValue() {
        // Level 0 is raised to 1 and upgrading is enabled again; any other level is left as it is.
        if (currentUpgradeLevel == 0) {
            currentUpgradeLevel = 1
            canUpgrade = true
        }
    }

    fun updateUserData(city: City) {
        // The id match is case-sensitive, so updates meant for another city are ignored; two null
        // ids count as equal.
        if(!cityId.equals(city.cityId, false)) { return }
        this.currentUpgradeLevel = city.currentUpgradeLevel
        this.canUpgrade = city.canUpgrade
        // notifyChange refreshes every bound property, because the two changed fields send no
        // notice of their own.
        notifyChange()
    }
}
