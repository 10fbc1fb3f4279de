/*
 * Retrofit Callback for IP lookups: any transport failure becomes one fixed ErrorResponse, and the
 * Throwable is ignored.
 */
package api

import api.response.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for ip lookup requests
 */
class IpCallback(
    private val onSuccess: (IpResponse) -> Unit,
    private val onError: (ErrorResponse) -> Unit
) : Callback<IpResponse> {

    override fun onFailure(call: Call<IpResponse>, t: Throwable) {
        onError.invoke(
            ErrorResponse(
                300,
                6
            )
        )
    }


    /**
     * Retrofit leaves body() null on non-2xx statuses, so those responses also reach onSuccess,
     * carrying a default IpResponse.
     */
    override fun onResponse(call: Call<IpResponse>, response: Response<IpResponse>) {
        onSuccess.invoke(response.body() ?: IpResponse(ip = ""))
    }
}
