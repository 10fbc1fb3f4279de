package com.fenrinix.data.attributes.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.IntroOffersErrorPoster
import api.IntroOffersPoster
import api.IntroOffersResponse
import ads.applovin.ImpressionResponse
import api.MarkUserAsRealRequest
import api.UserApi
import api.models.ForegroundStatusRequest
import api.models.Offer
import api.response.ApiResponse
import api.response.EmptyResponse
import api.response.ErrorResponse
import app.network.NetworkClients
import app.network.OfferwallService
import app.result.Result
import offer.ConfigResponse
import offer.OfferRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The offer wall's calls to the monetization API (OfferwallService); each call posts its reply
 * to the LiveData it returns, as Result.Success or Result.Error.
 */
class AttributesViewModel : ViewModel() {

    private val service: OfferwallService by lazy {
        NetworkClients.retrofitPrimary!!.create(OfferwallService::class.java)
    }

    private val userApi: UserApi by lazy {
        NetworkClients.retrofitPrimary!!.create(UserApi::class.java)
    }

    /** The offers of the offer wall for the user. */
    fun getOfferwallNewStyle(appName: String, userId: String): LiveData<Result<List<Offer>>> {
        val liveData = MutableLiveData<Result<List<Offer>>>()
        service.fetchOfferwallNewStyle(OfferRequest(appName, userId))
            .enqueue(Reply({ liveData.postValue(Result.Success(it ?: emptyList())) }, { liveData.postValue(Result.Error(it)) }))
        return liveData
    }

    /** The intro offer and its section, shown above the offer wall. */
    fun getIntroOfferNewStyle(appName: String, userId: String): LiveData<Result<IntroOffersResponse>> {
        val liveData = MutableLiveData<Result<IntroOffersResponse>>()
        val onSuccess = IntroOffersPoster(liveData)
        service.fetchIntroOffer(OfferRequest(appName, userId))
            .enqueue(Reply({ onSuccess(it ?: IntroOffersResponse()) }, IntroOffersErrorPoster(liveData)))
        return liveData
    }

    /**
     * Starts the offer behind url for the user; the reply, posted only on success, carries the
     * link to open.
     */
    fun startOffer(userId: String, packageName: String, url: String): LiveData<ConfigResponse> {
        val liveData = MutableLiveData<ConfigResponse>()
        service.startOffer(OfferRequest(packageName, userId, url))
            .enqueue(Reply({ it?.let { reply -> liveData.postValue(reply) } }, {}))
        return liveData
    }

    /**
     * Reports the session's state when a screen comes to the foreground; the reply says whether
     * the slide check (are you real) or an info dialog is due. isRooted is sent as given.
     */
    fun sendForegroundStatus(userId: String, isVpnActive: Boolean, packageName: String, isNetworkConnected: Boolean,
                             isRooted: Boolean, ipAddress: String?, hasSim: Boolean): LiveData<ImpressionResponse?> {
        val liveData = MutableLiveData<ImpressionResponse?>()
        userApi.sendForegroundStatus(ForegroundStatusRequest(userId, isVpnActive, packageName, isNetworkConnected, isRooted, ipAddress, hasSim))
            .enqueue(Reply({ liveData.postValue(it) }, {}))
        return liveData
    }

    /** The user passed the slide check; the reply, posted only on success, is empty. */
    fun markUserAsReal(packageName: String, userId: String): LiveData<EmptyResponse> {
        val liveData = MutableLiveData<EmptyResponse>()
        userApi.markUserAsReal(MarkUserAsRealRequest(packageName, userId))
            .enqueue(Reply({ it?.let { reply -> liveData.postValue(reply) } }, {}))
        return liveData
    }

    /**
     * Unwraps the server's envelope: codes 200 through 300 give the data, any other reply or a
     * failed connection gives an ErrorResponse.
     */
    private class Reply<T>(
        private val onSuccess: (T?) -> Unit,
        private val onError: (ErrorResponse) -> Unit
    ) : Callback<ApiResponse<T>> {
        override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
            val body = response.body()
            if (response.isSuccessful && body != null && body.code in 200..300) {
                onSuccess(body.data)
            } else if (body != null) {
                onError(ErrorResponse(body.code, body.error, body.message))
            } else {
                onError(ErrorResponse(response.code(), "No internet connection", "No internet connection"))
            }
        }

        override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
            onError(ErrorResponse(-1, t.cause.toString(), "No internet connection"))
        }
    }
}
