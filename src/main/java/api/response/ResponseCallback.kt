package api.response

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unwraps the envelope of a UserApi reply: a status code from 200 to 300 hands on its data, any
 * other reply (or none) an ErrorResponse.
 */
abstract class ResponseCallback<T> : Callback<ApiResponse<T>> {

    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        val body = response.body()
        val data = body?.data
        if (response.isSuccessful && body != null && body.code in 200..300 && data != null) {
            onSuccess(data)
        } else if (body != null) {
            onError(ErrorResponse(body.code, body.error, body.message))
        } else {
            onError(ErrorResponse(response.code(), "No internet connection", "No internet connection"))
        }
    }

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        onError(ErrorResponse(-1, t.cause.toString(), "No internet connection"))
    }

    abstract fun onSuccess(response: T)

    abstract fun onError(error: ErrorResponse)
}
