/*
 * Wraps suspending Retrofit calls so callers get a model back instead of an exception. The object
 * and list variants follow the same path. A thrown call becomes an error with code 400 and a
 * message from ResponseHandler. A successful response with a body is returned as is. Anything else
 * becomes an error carrying the HTTP status code.
 */
package com.velvera.cityrush.network.client

import android.util.Log
import com.velvera.cityrush.model.base.ListBaseModel
import com.velvera.cityrush.model.base.ObjectBaseModel
import retrofit2.Response

abstract class BaseApiResponse {

    /**
     * Builds an error with no payload and casts it to the caller's model type.
     */
    private fun <T> error(code: Int, message: String): ObjectBaseModel<T> {
        return ObjectBaseModel.Error<T?>(code, message, null) as ObjectBaseModel<T>
    }

    private fun <T> listError(code: Int, message: String): ListBaseModel<T> {
        return ListBaseModel.Error(code, message, null)
    }

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<ObjectBaseModel<T>>): ObjectBaseModel<T> {
        val response: Response<ObjectBaseModel<T>> = try {
            apiCall()
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.message.toString())
            return error(400, ResponseHandler.handleErrorResponse(e))
        }
        // Reached for non-2xx codes and also for a 2xx with a null body, so a 204 with no body
        // becomes an error with code 204 and getErrorMessage(204).
        return try {
            if (response.isSuccessful) {
                response.body()?.let {
                    return it
                }
            }
            error(response.code(), ResponseHandler.getErrorMessage(response.code()))
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.message.toString())
            return error(400, ResponseHandler.handleErrorResponse(e))
        }
    }

    /**
     * Same flow as safeApiCall, returning ListBaseModel errors instead.
     */
    suspend fun <T> safeApiCallList(apiCall: suspend () -> Response<ListBaseModel<T>>): ListBaseModel<T> {
        val response: Response<ListBaseModel<T>> = try {
            apiCall()
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.message.toString())
            return listError(400, ResponseHandler.handleErrorResponse(e))
        }
        return try {
            if (response.isSuccessful) {
                response.body()?.let {
                    return it
                }
            }
            listError(response.code(), ResponseHandler.getErrorMessage(response.code()))
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.message.toString())
            return listError(400, ResponseHandler.handleErrorResponse(e))
        }
    }
}
