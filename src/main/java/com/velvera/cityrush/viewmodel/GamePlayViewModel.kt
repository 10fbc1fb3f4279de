/*
 * Sends the game screen's requests to the server and publishes what comes back. Each request
 * method clears the error map (most also clear the progress map), fills a query map from the
 * cached user and its arguments, and launches a named job on viewModelScope with the dispatcher.
 * Results reach the UI through the LiveData fields. State and city master data go through two
 * StateFlows in the companion object, so every instance of this view model shares them. After a
 * city upgrade, the new coin, key and speed values are written back to the user in SessionStore.
 */
package com.velvera.cityrush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.model.BoosterInfo
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.CityConnector
import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.World
import com.velvera.cityrush.network.parser.RemoteCityUpgrade
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import com.velvera.cityrush.network.parser.RemoteWorldNetworkInfo
import com.google.gson.Gson
import session.PrefsHolder
import session.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Some methods read SessionStore.currentUser and reload it from preferences when it is null;
 * others go through SessionStore.getUser() and stop or send empty ids when there is no user.
 */
class GamePlayViewModel : BaseViewModel() {
    companion object {
        /**
         * Collectors see OnStateMasterReceived(null) until data is set, not the Init state.
         */
        internal val stateMasterDataCallbackState = MutableStateFlow<MasterDataState>(MasterDataState.OnStateMasterReceived(null))
        val stateMasterDataStateFlow: StateFlow<MasterDataState> = stateMasterDataCallbackState
        
        internal val cityMasterDataCallbackState = MutableStateFlow<CityMasterDataState>(CityMasterDataState.OnCityMasterReceived(null))
        val cityMasterDataStateFlow: StateFlow<CityMasterDataState> = cityMasterDataCallbackState
    }
    /**
     * gameSessionResponse exposes this same MutableLiveData, so holders of the getter can post to
     * it as well.
     */
    private val gameSessionApiResponse = MutableLiveData<GameConfig>()
    val usersWorldInfo = MutableLiveData<World>()
    val worldNetworkInfo = MutableLiveData<List<RemoteWorldNetworkInfo>>()
    val onRemoteCityUpgrade = MutableLiveData<RemoteCityUpgrade>()
    val switchWorldApiResponse = MutableLiveData<RemoteWorldInfo>()
    var onMaterDataUpdated = MutableLiveData<Boolean>()
    val gameSessionResponse: MutableLiveData<GameConfig>
        get() = gameSessionApiResponse
    private fun getRemoteMasterData() {
        // Old errors are dropped before the new request so that stale messages are not shown
        // again.
        getErrorMap().clear()
        val queryMap = HashMap<String, Any>()
        // Load the cached user from preferences when it is not in memory yet
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = Gson().fromJson(
                prefsHolder.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        // With no user, an empty userId is sent rather than skipping the request.
        queryMap["userId"] = SessionStore.currentUser?.id ?: ""
        addNewJob("getAllStatesAndCities", viewModelScope.launch(dispatcher) {
            fetchAllStatesAndCities(queryMap)
        })
    }
    /**
     * Warms Glide's disk cache for the state's image, using DiskCacheStrategy.ALL, so it can be
     * drawn later without a network fetch.
     */
    private fun preLoadImage(state: State) {
        val worldId = state.mainWorldId
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = Gson().fromJson(
                prefsHolder.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        // The value sets the square preload size: if mainWorldId equals the user's
        // currentWorldGameId the image is cached at 450x450, otherwise at 125x125.
        val gameId = if (worldId == SessionStore.currentUser?.currentWorldGameId) {
            450
        } else {
            125
        }
        // A null stateId falls back to a fixed id, so getImageResource still gets a value.
        val stateId = state.stateId ?: "idl001_wd001"
        val stateUrl = state.getImageResource(stateId)
        Glide.with(Controller.getInstance().applicationContext)
            .load(stateUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload(gameId, gameId)
    }
    /**
     * Each non-null argument overwrites its field and each null one leaves it unchanged. For
     * example, (500.0, null, 2.5) sets the coins and the speed but keeps the keys. Nothing is
     * saved when there is no user.
     */
    fun updateUsersCurrentWorldCoins(coins: Double?, worldKey: Int?, speed: Double? = null) {
        val user = SessionStore.getUser()
        user?.let {
            coins?.let { user.currentWorldsCoins = it}
            worldKey?.let { user.currentWorldsKeys = it }
            speed?.let { user.coinsPerSecond = it }
            SessionStore.saveUser(it)
        }
    }
    /**
     * Unlike the other methods, this one collects its flow here and turns the response into
     * LiveData and error posts itself.
     */
    fun cityUpgradeTransmitter(city: City) {
        getProgressMap().clear()
        getErrorMap().clear()
        val queryMap = HashMap<String, Any>()
        queryMap["userId"] = SessionStore.getUser()?.id ?: ""
        queryMap["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""
        queryMap["stateId"] = city.stateId ?: ""
        queryMap["cityId"] = city.cityId ?: ""
        addNewJob("upgradeCity",  viewModelScope.launch(dispatcher) {
            upgradeCity(queryMap)
                .onStart { }
                .onCompletion { }
                .catch { error ->
                    getErrorMap()["upgradeCity"] = error.message
                    getApiErrorMulti().postValue(getErrorMap())
                }
                .collect { info ->
                    if (info != null && info.code == 200) {
                        val remoteCityUpgradeInfo = info.data as RemoteCityUpgrade?
                        onRemoteCityUpgrade.postValue(remoteCityUpgradeInfo)
                        // Keeps the locally saved user in line with the server's totals after the
                        // upgrade.
                        updateUsersCurrentWorldCoins(remoteCityUpgradeInfo?.worldCoins, remoteCityUpgradeInfo?.keys, remoteCityUpgradeInfo?.coinsPerSecond)
                    } else {
                        getErrorMap()["upgradeCity"] = info?.message
                        getApiErrorMulti().postValue(getErrorMap())
                    }
                }
        })
    }
    /**
     * The flows are in the companion object, so this reset empties the data for every instance,
     * not just this one.
     */
    fun clearStateAndCityData(){
        stateMasterDataCallbackState.value = MasterDataState.OnStateMasterReceived(null)
        cityMasterDataCallbackState.value = CityMasterDataState.OnCityMasterReceived(null)
    }
    /**
     * city1 is sent as the "From" end and city2 as the "To" end; a missing city or id becomes an
     * empty string.
     */
    fun createNewStreet(streetInfo: CityConnector) {
        // Returns before touching the progress or error maps when there is no user.
        if (SessionStore.getUser() == null) return
        getProgressMap().clear()
        getErrorMap().clear()
        val queryMap: HashMap<String, Any> = HashMap<String, Any>()
        queryMap["userId"] = SessionStore.getUser()?.id ?: ""
        queryMap["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""
        queryMap["stateIdFrom"] = streetInfo.city1?.stateId ?: ""
        queryMap["cityIdFrom"] = streetInfo.city1?.cityId ?: ""
        queryMap["stateIdTo"] = streetInfo.city2?.stateId ?: ""
        queryMap["cityIdTo"] = streetInfo.city2?.cityId ?: ""
        addNewJob("createNetwork", viewModelScope.launch(dispatcher) {
            createStreet(queryMap)
        })
    }
    /**
     * Wraps the state list in a sealed type, so the null list in OnStateMasterReceived can stand
     * for "no data yet" or "cleared".
     */
    sealed class MasterDataState {
        data class OnStateMasterReceived(val stateData: ArrayList<State>?):MasterDataState()
        class Init : MasterDataState()
    }
    sealed class CityMasterDataState {
        data class OnCityMasterReceived(val cityData: ArrayList<City>?): CityMasterDataState()
        class Init : CityMasterDataState()
    }
    /**
     * The public way to start the master data request.
     */
    fun getMasterData(){
        getRemoteMasterData()
    }

    private fun createResourceCache() {
        LinkedHashMap<String, Any>(100, 0.75f, true)
    }

    fun getNetWorkInfo() {
        // Needs a logged-in user; otherwise no request is sent and the error map is left as it is.
        if (SessionStore.getUser() == null) return
        getProgressMap().clear()
        getErrorMap().clear()
        val queryMap: HashMap<String, Any> = HashMap<String, Any>()
        queryMap["userId"] = SessionStore.getUser()?.id ?: ""
        queryMap["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""
        addNewJob("getAllStreetsFromUser", viewModelScope.launch(dispatcher) {
            getAllStreets(queryMap)
        })
    }
    fun getWorldInfo(stateMaster: List<State>) {
        if (SessionStore.getUser() == null) return
        getProgressMap().clear()
        getErrorMap().clear()

        val queryMap: HashMap<String, Any> = HashMap<String, Any>()
        queryMap["userId"] = SessionStore.getUser()?.id ?: ""
        queryMap["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""
        // stateMaster goes with the request unchanged, alongside the user and game ids.
        addNewJob("updateCreditsWorld", viewModelScope.launch(dispatcher) {
            updateCreditsWorld(queryMap,stateMaster)
        })
    }
    /**
     * There is no user check here, so with no user the request goes out with empty userId and
     * gameId.
     */
    fun stateUnlockTransmitter(stateMaster: List<State>, state: State) {
        getProgressMap().clear()
        getErrorMap().clear()

        val queryMap = HashMap<String, Any>()
        queryMap["userId"] = SessionStore.getUser()?.id ?: ""
        queryMap["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""
        queryMap["stateId"] = state.stateId ?: ""
        addNewJob("buyState",  viewModelScope.launch(dispatcher) {
            buyState(queryMap, stateMaster)
        })
    }

    fun switchWorld(gameId: String) {
        // Also empties the map held by the progress LiveData itself, before the new world's
        // requests start.
        getApiProgressMulti().value?.clear()
        getProgressMap().clear()
        getErrorMap().clear()

        val queryMap = HashMap<String, Any>()
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = Gson().fromJson(
                prefsHolder.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        queryMap["userId"] = SessionStore.currentUser?.id ?: ""
        // Uses the target gameId passed in, not the user's stored currentWorldGameId, which still
        // names the old world at this point.
        queryMap["gameId"] = gameId
        addNewJob("switchWorld", viewModelScope.launch(dispatcher) {
            switchWorldRequest(queryMap,gameId)
        })

    }
    fun upgradeBooster(boosterInfo: BoosterInfo, isMultiplier: Boolean) {

        getProgressMap().clear()
        getErrorMap().clear()
        val queryMap = HashMap<String, Any>()
        queryMap["userId"] = SessionStore.getUser()?.id ?: ""
        queryMap["gameId"] = SessionStore.getUser()?.currentWorldGameId ?: ""
        // A case-insensitive match on the SpeedRate name sends 0; any other type, "speedrate"
        // included, matches ignoring case, while every other type name sends 1.
        queryMap["typeOfBooster"] = if (boosterInfo.type.equals(
                BoosterInfo.BoosterType.SpeedRate.name,
                true
            )
        ) 0 else 1
        // The isMultiplier flag is sent under the key "isFromVideo".
        queryMap["isFromVideo"] = isMultiplier
        addNewJob("upgradeBooster", viewModelScope.launch(dispatcher) {
            upgradeBoosterRequest(queryMap)
        })
    }
}
