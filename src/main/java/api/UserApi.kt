/*
 * Retrofit interface for four POST endpoints; each sends its request object as the body and
 * returns a Call wrapping an ApiResponse.
 */
package api

import ads.applovin.ImpressionResponse
import ads.applovin.ImpressionsRequest
import api.models.ForegroundStatusRequest
import api.response.ApiResponse
import api.response.EmptyResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit Api
 */
interface UserApi {

    @POST("/markUserAsReal")
    fun markUserAsReal(@Body request: MarkUserAsRealRequest): Call<ApiResponse<EmptyResponse>>

    /**
     * The profile inside ApiResponse is nullable, so callers must handle a missing one.
     */
    @POST("/getConfig")
    fun getConfig(@Body request: ConfigRequest): Call<ApiResponse<UserProfile?>>

    @POST("/sendForegroundStatus")
    fun sendForegroundStatus(@Body request: ForegroundStatusRequest): Call<ApiResponse<ImpressionResponse>>

    @POST("/getStatus")
    fun getStatus(@Body request: ImpressionsRequest): Call<ApiResponse<ImpressionResponse>>

}
