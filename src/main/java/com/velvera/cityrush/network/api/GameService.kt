/*
 * Declares the Retrofit calls for world and street gameplay. Each method is a suspend POST whose
 * body is a key–value map serialized as the request body. Each returns a Response wrapping a reply
 * envelope, so callers check the HTTP result and the envelope before using data.
 */
package com.velvera.cityrush.network.api

import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.base.ListBaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.BuyState
import com.velvera.cityrush.network.parser.RemoteCityUpgrade
import com.velvera.cityrush.network.parser.RemoteNodeMaster
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import com.velvera.cityrush.network.parser.RemoteWorldNetworkInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin would compile Map<String, Any?> into Java signatures with wildcards, and
 * Retrofit reads those generic types.
 */
@JvmSuppressWildcards
interface GameService {
    /**
     * The only call here that returns a list envelope. The others return a single object.
     */
    @POST(APis.GET_WORLDS_NETWORK)
    suspend fun getWorldsNetworkInfo(@Body body: Map<String, Any?>):
            Response<ListBaseModel<RemoteWorldNetworkInfo>>

    /**
     * Street creation, booster upgrade, world info and world switching all decode into
     * RemoteWorldInfo.
     */
    @POST(APis.CREATE_NEW_STREET)
    suspend fun createNewStreet(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<RemoteWorldInfo>>

    @POST(APis.GET_USERS_WORLD_INFO)
    suspend fun getWorldInfo(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<RemoteWorldInfo>>

    @POST(APis.GET_MASTER)
    suspend fun getMaterData(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<RemoteNodeMaster>>

    /**
     * Returns the same GameConfig type that World.worldConfig holds.
     */
    @POST(APis.GAME_SESSION_INFO)
    suspend fun getGameSessionInfo(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<GameConfig>>

    @POST(APis.UPGRADE_CITY)
    suspend fun upgradeCity(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<RemoteCityUpgrade>>

    @POST(APis.UPGRADE_BOOSTER)
    suspend fun upgradeBooster(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<RemoteWorldInfo>>

    @POST(APis.UNLOCK_NEW_STATE)
    suspend fun unlockNewState(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<BuyState>>

    @POST(APis.SWITCH_WORLD)
    suspend fun switchWorld(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<RemoteWorldInfo>>


}
