/*
 * Declares the Retrofit endpoints for device registration, app pairing, user profile, reward
 * videos, notifications and push-token registration. The suspend functions return the whole
 * Response, so callers check the HTTP result and read the ObjectBaseModel wrapper themselves.
 * setFcmToken instead returns a Call. Several functions share one path, so the same endpoint is
 * reached under different names.
 */
package com.velvera.cityrush.network.api

import com.velvera.cityrush.model.CanWatchVideoResponse
import com.velvera.cityrush.model.EarnCoins
import com.velvera.cityrush.model.Notification
import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User, session and reward calls. Every call is a POST; map bodies are sent as JSON, String bodies
 * (photo uploads) as already serialised JSON text.
 */
@JvmSuppressWildcards
interface UserApiService {
    /**
     * Replies with SessionInfo, the same wrapped type that pairing and the first-time profile
     * calls return.
     */
    @POST(APis.REGISTER_DEVICE)
    suspend fun registerDevice(@Body body: Map<String, Any?>): Response<ObjectBaseModel<SessionInfo>>

    /**
     * Values here are non-null Strings, unlike the Any? maps used by most other calls.
     */
    @POST(APis.PAIR_USER_BETWEEN_APP)
    suspend fun pairUserBetweenApps(@Body body: Map<String, String>): Response<ObjectBaseModel<SessionInfo>>

    /**
     * Shares its path with linkSocialMediaProfilePhoto, so the two differ only in name.
     */
    @POST(APis.UPLOAD_USER_MEDIA_URL)
    suspend fun linkSocialMediaProfile(@Body body: String): Response<ObjectBaseModel<User>>

    @POST(APis.UPLOAD_USER_MEDIA_URL)
    suspend fun linkSocialMediaProfilePhoto(@Body body: String): Response<ObjectBaseModel<User>>

    /**
     * getUser, associateUser, socialLogin and updateUserProfile all reply with a User inside the
     * wrapper.
     */
    @POST(APis.GET_USER)
    suspend fun getUser(@Body body: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST(APis.ASSOCIATE_USER)
    suspend fun associateUser(@Body body: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST(APis.SOCIAL_LOGIN)
    suspend fun socialLogin(@Body body: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST(APis.UPDATE_USER_PROFILE)
    suspend fun updateUserProfile(@Body body: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST(APis.UPLOAD_USER_PHOTO)
    suspend fun uploadUserProfilePhoto(@Body body: String): Response<ObjectBaseModel<User>>

    /**
     * Three spellings of the same call are used by the callers; all post to populateUser.
     */
    @POST(APis.ADD_FIRST_TIME_PROFILE)
    suspend fun updateRegisteredDevicesUserInfo(@Body body: Map<String, Any?>): Response<ObjectBaseModel<SessionInfo>>

    @POST(APis.ADD_FIRST_TIME_PROFILE)
    suspend fun updateRegisteredDeviceUsersInfo(@Body body: Map<String, Any?>): Response<ObjectBaseModel<SessionInfo>>

    @POST(APis.ADD_FIRST_TIME_PROFILE)
    suspend fun updateRegisteredDeviceUserInfo(@Body body: Map<String, Any?>): Response<ObjectBaseModel<SessionInfo>>

    /**
     * The decision comes back as a CanWatchVideoResponse inside the wrapper, not as an HTTP
     * status.
     */
    @POST(APis.CAN_WATCH_DAILY_VIDEO)
    suspend fun canWatchVideo(@Body body: Map<String, Any?>): Response<ObjectBaseModel<CanWatchVideoResponse>>

    /**
     * watchDailyRewardVideo and dailyVideoGif post to the same path and both reply with EarnCoins.
     */
    @POST(APis.GET_DAILY_GIFT)
    suspend fun watchDailyRewardVideo(@Body body: Map<String, Any?>): Response<ObjectBaseModel<EarnCoins>>

    @POST(APis.GET_DAILY_GIFT)
    suspend fun dailyVideoGif(@Body body: Map<String, Any?>): Response<ObjectBaseModel<EarnCoins>>

    /**
     * Replies with the updated User rather than EarnCoins, unlike the daily gift calls.
     */
    @POST(APis.DOUBLE_COINS)
    suspend fun watchVideoForDoubleCoins(@Body body: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST(APis.KEEP_RATING)
    suspend fun watchVideoToKeepRating(@Body body: Map<String, Any?>): Response<ObjectBaseModel<User>>

    /**
     * The wrapper holds a List here, unlike the single-object replies above.
     */
    @POST(APis.GET_NOTIFICATION)
    suspend fun getNotifications(@Body body: Map<String, Any?>): Response<ObjectBaseModel<List<Notification>>>

    /**
     * Not suspend: the caller executes the Call itself.
     */
    @POST(APis.REGISTER_FCM_TOKEN)
    fun setFcmToken(@Body body: Map<String, String>): Call<BaseModel>
}
