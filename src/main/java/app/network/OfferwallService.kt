/*
 * Declares Retrofit POST endpoints. Each sends an OfferRequest as the request body and returns a
 * Call wrapping an ApiResponse, whose payload type differs per endpoint. Nothing is sent until a
 * caller executes or enqueues the Call.
 */
package app.network

import api.CreditsInfo
import api.IntroOffersResponse
import api.OfferwallResult
import api.response.ApiResponse
import offer.ConfigResponse
import api.models.Offer
import offer.OfferRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OfferwallService {

    /**
     * Each path starts with "/", so Retrofit resolves it against the host root of the base URL and
     * ignores any path the base URL has.
     */
    @POST("/getOfferwallForUserNewStyle")
    fun fetchOfferwallNewStyle(@Body request: OfferRequest): Call<ApiResponse<List<Offer>>>

    @POST("/getOfferwallForUser")
    fun fetchOfferwall(@Body request: OfferRequest): Call<ApiResponse<OfferwallResult>>

    @POST("/getIntroOfferNewStyle")
    fun fetchIntroOffer(@Body request: OfferRequest): Call<ApiResponse<IntroOffersResponse>>

    /**
     * Unlike fetchOfferwallNewStyle, which returns a list, this endpoint returns a single Offer.
     */
    @POST("/getOfferwallForAndroidUser")
    fun fetchAndroidOfferwall(@Body request: OfferRequest): Call<ApiResponse<Offer>>

    @POST("/completeSiteRegistration")
    fun completeSiteRegistration(@Body request: OfferRequest):
            Call<ApiResponse<CreditsInfo>>

    /**
     * The payload is a ConfigResponse, not an offer or credits type.
     */
    @POST("/startOffer")
    fun startOffer(@Body request: OfferRequest): Call<ApiResponse<ConfigResponse>>

    @POST("/updateStatusForAppNewStyle")
    fun updateStatusNewStyle(@Body request: OfferRequest):
            Call<ApiResponse<Offer>>
}
