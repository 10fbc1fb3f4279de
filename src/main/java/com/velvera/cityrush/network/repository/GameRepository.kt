/*
 * Wraps each game-server request in a cold Flow that emits at most one result and then completes.
 * Every method builds its call on RetroClient.GAME_API_SERVICE, passes it as a lambda to
 * safeApiCall or safeApiCallList inherited from BaseApiResponse, and moves that upstream work to a
 * dispatcher with flowOn. Nothing is sent until a caller collects the returned flow, and each new
 * collection sends the request again. The object holds no mutable state; its only property is the
 * IO dispatcher.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.base.ListBaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.BaseApiResponse
import com.velvera.cityrush.network.client.RetroClient
import com.velvera.cityrush.network.parser.BuyState
import com.velvera.cityrush.network.parser.RemoteCityUpgrade
import com.velvera.cityrush.network.parser.RemoteNodeMaster
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import com.velvera.cityrush.network.parser.RemoteWorldNetworkInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlin.coroutines.CoroutineContext

/**
 * A singleton, so every caller shares one instance; implementing CoroutineScope here only supplies
 * the coroutineContext property that some flowOn calls below use.
 */
object GameRepository:BaseApiResponse(), CoroutineScope {

    /**
     * get global game config
     */
    suspend fun getGameSessionInfo(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<GameConfig>?> =
        flow {
            // A collector that sees the flow complete with no value has met a failure; a null
            // value is a separate case allowed by the nullable return type.
            try {
                // The lambda defers the service call to safeApiCall; with flowOn(context) the
                // request runs on the dispatcher the caller supplies, e.g. Dispatchers.IO, while
                // collection stays in the caller's context.
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.getGameSessionInfo(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(context)


    /**
     * get player master info
     */

    suspend fun getMaster(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<RemoteNodeMaster>?> =
        flow {
            // Same shape as getGameSessionInfo: one emission of the player's master data, or none.
            try {
                // The service method is named getMaterData; its response is typed as
                // ObjectBaseModel<RemoteNodeMaster>.
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.getMaterData(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(context)


    /**
     * get player world net work info
     */
    suspend fun getWorldNetWorkInfo(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ListBaseModel<RemoteWorldNetworkInfo>?> =
        flow {
            // This is the only method that returns a list model, so it goes through
            // safeApiCallList instead of safeApiCall.
            try {
                // The emitted ListBaseModel holds RemoteWorldNetworkInfo entries.
                emit(
                    safeApiCallList(
                        { RetroClient.GAME_API_SERVICE.getWorldsNetworkInfo(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(context)


    /**
     * get player world  info
     */
    suspend fun getWorldInfo(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<RemoteWorldInfo>?> =
        flow {
            // Emits a single RemoteWorldInfo model for the player's world.
            try {
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.getWorldInfo(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(context)


    /**
     * player unlock new state
     */
    suspend fun unlockNewState(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<BuyState>?> =
        flow {
            // Here flowOn takes the object's coroutineContext, not the context argument, so the
            // request runs on Dispatchers.IO whatever the caller passes.
            try {
                // The result is typed as a BuyState model.
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.unlockNewState(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(coroutineContext)


    /**
     * create new street
     */
    suspend fun createNewStreet(
        param: Map<String, Any?>,
        context: CoroutineContext
    ):  Flow<ObjectBaseModel<RemoteWorldInfo>?> =
        flow {
            // Like unlockNewState, this flow runs on the object's Dispatchers.IO rather than the
            // context argument.
            try {
                // Emits a RemoteWorldInfo, the same model as getWorldInfo, boosterUpgrade and
                // switchWorld, so callers can share one handler.
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.createNewStreet(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(coroutineContext)


    /**
     * booster upgrade
     */
    suspend fun boosterUpgrade(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<RemoteWorldInfo>?> =
        flow {
            // Runs on the caller-supplied context and emits a RemoteWorldInfo model.
            try {
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.upgradeBooster(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(context)


    /**
     * world switch
     */
    suspend fun switchWorld(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<RemoteWorldInfo>?> =
        flow {
            // Same pattern as boosterUpgrade, calling switchWorld on the service.
            try {
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.switchWorld(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(context)


    /**
     * city upgrade
     */
    suspend fun upgradeCity(
        param: Map<String, Any?>,
        context: CoroutineContext
    ): Flow<ObjectBaseModel<RemoteCityUpgrade>?> =
        flow {
            // Runs on the object's Dispatchers.IO, not the context argument, and emits a
            // RemoteCityUpgrade model.
            try {
                emit(
                    safeApiCall(
                        { RetroClient.GAME_API_SERVICE.upgradeCity(param) },
                    )
                )
            } catch (e: Throwable) {
                // failures are swallowed; the flow completes without emitting
            }
        }.flowOn(coroutineContext)



    /**
     * The getter returns Dispatchers.IO on every read; unlockNewState, createNewStreet and
     * upgradeCity pass it to flowOn.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

}
