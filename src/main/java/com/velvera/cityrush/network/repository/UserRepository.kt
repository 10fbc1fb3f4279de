/*
 * Wraps the remote user and general API services for the app's screens, exposing each endpoint in
 * one of two styles. Flow-returning methods build a cold flow that makes one call through
 * safeApiCall from BaseApiResponse when collected, emits its single result and runs upstream on a
 * given context or on this object's IO context. Callback methods start a coroutine in a new scope
 * on the caller's dispatcher and hand the raw Retrofit Response to a callback. No state is shared
 * between calls apart from the IO context and the RetroClient services.
 */
package com.velvera.cityrush.network.repository

import com.velvera.cityrush.model.AppConfig
import com.velvera.cityrush.model.CanWatchVideoResponse
import com.velvera.cityrush.model.EarnCoins
import com.velvera.cityrush.model.ReferralUser
import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.client.BaseApiResponse
import com.velvera.cityrush.network.client.RetroClient
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import retrofit2.awaitResponse

object UserRepository : BaseApiResponse(), CoroutineScope {

    /**
     * Default context for the flow methods that take no context argument, which pass this property
     * to flowOn so their network work runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    // Keep Rating
    suspend fun watchVideoToKeepRating(
        map: Map<String, Any?>,
        context : CoroutineContext
    ) = flow {
        // Unlike the other flow methods, this one has no runCatching, so an exception from the
        // call or from emit reaches the collector as a flow error instead of ending the flow
        // quietly.
        emit(
            safeApiCall {
                RetroClient.USER_API_SERVICE.watchVideoToKeepRating(map)
            }
        )
    }.flowOn(context)

    //REGISTER DEVICE
    suspend fun registerDevice(
        map: Map<String, Any?>,
        context: CoroutineContext,
    ) = flow<ObjectBaseModel<SessionInfo>> {
        // Failures while calling or emitting are swallowed
        runCatching {
            // When the call or emit throws, the flow completes without emitting anything, so a
            // collector that waits for a value sees no value and no error.
            emit(
                safeApiCall {
                    RetroClient.USER_API_SERVICE.registerDevice(map)
                }
            )
        }
    }.flowOn(context)

    /**
     * Takes no context, so flowOn uses the object's IO context; the param map holds only String
     * values, unlike the Any? maps used elsewhere.
     */
    fun pairUserBetweenApps(param: Map<String, String>) = flow<ObjectBaseModel<SessionInfo>> {
        runCatching {
            emit(
                safeApiCall {
                    RetroClient.USER_API_SERVICE.pairUserBetweenApps(param)
                }
            )
        }
    }.flowOn(coroutineContext)

    fun linkSocialMediaProfile(
        param: String,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<User>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        // Each call builds a fresh CoroutineScope from the dispatcher, so the returned Job is the
        // only handle for cancelling it. The callback runs on that dispatcher rather than the
        // caller's thread, and if the request throws, the callback is never invoked.
        val response = RetroClient.USER_API_SERVICE.linkSocialMediaProfile(param)
        responseCallback.invoke(response)
    }

    //region User
    fun getUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<User>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        // The raw Response goes to the callback without safeApiCall, so the caller must check the
        // success flag and the body itself.
        val response = RetroClient.USER_API_SERVICE.getUser(param)
        responseCallback.invoke(response)
    }

    fun associateUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<User>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        val response = RetroClient.USER_API_SERVICE.associateUser(param)
        responseCallback.invoke(response)
    }

    fun socialLogin(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<User>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        val response = RetroClient.USER_API_SERVICE.socialLogin(param)
        responseCallback.invoke(response)
    }

    fun updateUserProfile(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<User>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        val response = RetroClient.USER_API_SERVICE.updateUserProfile(param)
        responseCallback.invoke(response)
    }

    fun updateRegisteredDevicesUserInfo(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<SessionInfo>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        val response = RetroClient.USER_API_SERVICE.updateRegisteredDevicesUserInfo(param)
        responseCallback.invoke(response)
    }

    /**
     * Not the same as updateRegisteredDevicesUserInfo above: this is the flow-based call to a
     * different service method, and its failures end the flow without emitting anything.
     */
    suspend fun updateRegisteredDeviceUsersInfo(
        map: Map<String, Any?>,
        context: CoroutineContext,
    ) = flow<ObjectBaseModel<SessionInfo>> {
        runCatching {
            emit(
                safeApiCall {
                    RetroClient.USER_API_SERVICE.updateRegisteredDeviceUsersInfo(map)
                }
            )
        }
    }.flowOn(context)

    suspend fun watchDailyRewardVideo(
        map: Map<String, Any?>,
        context : CoroutineContext
    ) = flow<ObjectBaseModel<EarnCoins>> {
        runCatching {
            emit(
                safeApiCall {
                    RetroClient.USER_API_SERVICE.watchDailyRewardVideo(map)
                }
            )
        }
    }.flowOn(context)

    suspend fun watchVideoForDoubleCoins(
        map: Map<String, Any?>,
        context : CoroutineContext
    ) = flow<ObjectBaseModel<User>> {
        runCatching {
            emit(
                safeApiCall {
                    RetroClient.USER_API_SERVICE.watchVideoForDoubleCoins(map)
                }
            )
        }
    }.flowOn(context)

    suspend fun canWatchVideoForReward(
        map: Map<String, Any?>,
        context : CoroutineContext
    ) = flow<ObjectBaseModel<CanWatchVideoResponse>> {
        runCatching {
            emit(
                safeApiCall {
                    // The public name differs from the service method it calls, canWatchVideo.
                    RetroClient.USER_API_SERVICE.canWatchVideo(map)
                }
            )
        }
    }.flowOn(context)

    fun uploadUserProfilePhoto(
        param: String,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<User>>) -> Unit
    ) = CoroutineScope(dispatcher).launch {
        // The photo is passed as a single String, in the same way that linkSocialMediaProfile
        // passes its value.
        val response = RetroClient.USER_API_SERVICE.uploadUserProfilePhoto(param)
        responseCallback.invoke(response)
    }

    // region General
    suspend fun versionCheck(
        map: Map<String, Any?>,
        context: CoroutineContext,
    ) = flow<ObjectBaseModel<AppConfig>> {
        runCatching {
            emit(
                safeApiCall {
                    // From here on, the methods call GENERAL_API_SERVICE instead of
                    // USER_API_SERVICE.
                    RetroClient.GENERAL_API_SERVICE.versionCheck(map)
                }
            )
        }
    }.flowOn(context)

    fun setFcmToken(params: Map<String, String>): Flow<BaseModel> {
        return flow<BaseModel> {
            // The flow is cold, so the token is sent again every time the returned flow is
            // collected.
            runCatching {
                emit(
                    safeApiCall {
                        RetroClient.GENERAL_API_SERVICE.setFcmToken(params)
                    }
                )
            }
        }.flowOn(coroutineContext)
    }

    fun setReferralLink(map: HashMap<String, Any>): Flow<ObjectBaseModel<User>> {
        return flow<ObjectBaseModel<User>> {
            runCatching {
                emit(
                    safeApiCall {
                        // This service method returns a Retrofit Call, so awaitResponse suspends
                        // until it finishes and produces the Response that safeApiCall receives,
                        // matching what the other methods get straight from their service calls.
                        RetroClient.GENERAL_API_SERVICE.setReferralLink(map).awaitResponse()
                    }
                )
            }
        }.flowOn(coroutineContext)
    }

    fun saveGenerateDReferralLink(map: HashMap<String, Any>): Flow<ObjectBaseModel<User>> {
        return flow<ObjectBaseModel<User>> {
            runCatching {
                emit(
                    safeApiCall {
                        RetroClient.GENERAL_API_SERVICE.saveGenerateDReferralLink(map)
                    }
                )
            }
        }.flowOn(coroutineContext)
    }

    suspend fun getReferralUsers(
        map: HashMap<String, Any>,
        context: CoroutineContext,
    ): Flow<ObjectBaseModel<List<ReferralUser>>> = flow {
        // The context passed in decides which dispatcher runs the request and the emit; a failure
        // leaves the collector with no list at all rather than an empty one.
        runCatching {
            emit(
                safeApiCall {
                    RetroClient.GENERAL_API_SERVICE.getReferralUsers(map)
                }
            )
        }
    }.flowOn(context)
}
