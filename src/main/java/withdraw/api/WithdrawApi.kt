/*
 * Declares the withdrawal backend as a Retrofit service. Each suspend method POSTs the given map
 * as the request body to a path relative to the base URL. It returns the raw Response, so HTTP
 * errors come back as values the caller must check rather than as exceptions. List endpoints use
 * LibListBaseModel, and single-object endpoints use LibObjectBaseModel.
 */
package withdraw.api

import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.model.LibWithdrawOption
import com.velvera.withdrawfunds.model.LibWithdrawRequestHistory

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawApi {
    @POST("getMyWithdrawHistory")
    suspend fun getMyWithdrawHistory(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibListBaseModel<LibTransactionHistory>>

    @POST("requestMoneyWithdraw")
    suspend fun withdrawAmount(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawRequestHistory>>

    @POST("getWithdrawedConfig")
    suspend fun fetchWithdrawConfig(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawConfig>>

    @POST("getWithdrawedOptions")
    suspend fun getWithdrawOption(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibListBaseModel<LibWithdrawOption>>

    @POST("userShareWithdraw")
    suspend fun shareWithdraw(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibTemplate>>

    @POST("getShareTemplates")
    suspend fun fetchShareTemplates(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibListBaseModel<LibTemplate>>

    @POST("generateImageToSharePayment")
    suspend fun generateSharePaymentImage(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibTemplate>>

    @POST("generateImageToSharePaymentWithId")
    suspend fun generateShareImageWithId(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibTemplate>>

    @POST("userCancelToShareWithdraw")
    suspend fun cancelWithdrawShare(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibTemplate>?>

    @POST("getWithdrawInfo")
    suspend fun fetchWithdrawInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawInfo>>

    @POST("getProofOfPayments")
    suspend fun fetchProofOfPayments(@Body map: Map<String, @JvmSuppressWildcards Any>): Response<LibListBaseModel<LibProofOfPayment>>
}
