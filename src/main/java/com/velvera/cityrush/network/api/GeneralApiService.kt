/*
 * Retrofit calls for session setup, referrals, push tokens, feedback and version checks. Most
 * methods are suspend and return a Response. Three return a Call instead, which does nothing until
 * the caller runs execute or enqueue on it. The bodies mix Map and HashMap types, and callers must
 * pass the declared type.
 */
package com.velvera.cityrush.network.api

import com.velvera.cityrush.model.AppConfig
import com.velvera.cityrush.model.ReferralUser
import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface GeneralApiService {
    @POST(APis.REGISTER_DEVICE)
    suspend fun registerDevice(@Body body: Map<String, Any>):
            Response<ObjectBaseModel<SessionInfo>>

    /**
     * This Call-based method takes only string values in its body.
     */
    @POST(APis.PAIR_USER_BETWEEN_APP)
    fun pairUserBetweenApps(@Body body: Map<String, String>): Call<ObjectBaseModel<SessionInfo>>

    @POST(APis.GET_REFERRAL_USERS)
    suspend fun getReferralUsers(@Body body: HashMap<String, Any>): Response<ObjectBaseModel<List<ReferralUser>>>

    /**
     * Both this Call version and the suspend version below post to the same endpoint and decode a
     * User.
     */
    @POST(APis.SAVE_LINK_GENERATED)
    fun saveReferralLink(@Body body: HashMap<String, Any>): Call<ObjectBaseModel<User>>

    @POST(APis.SAVE_LINK_GENERATED)
    suspend fun saveGenerateDReferralLink(@Body body: HashMap<String, Any>): Response<ObjectBaseModel<User>>

    /**
     * The result type is Any?, so the reply's data is not given a fixed shape.
     */
    @POST(APis.REGISTER_FCM_TOKEN)
    suspend fun setFcmToken(@Body body: Map<String, String>): Response<ObjectBaseModel<Any?>>

    @POST(APis.SET_REFERRAL_LINK)
    fun setReferralLink(@Body body: HashMap<String, Any>): Call<ObjectBaseModel<User>>

    /**
     * The result is itself a BaseModel nested inside the envelope's "result" field.
     */
    @POST(APis.SEND_FEEDBACK)
    suspend fun sendFeedback(@Body body: Map<String, Any>):
            Response<ObjectBaseModel<BaseModel>>

    @POST(APis.VERSION_CHECK)
    suspend fun versionCheck(@Body body: Map<String, Any?>):
            Response<ObjectBaseModel<AppConfig>>
}
