/*
 * Turns error or success payloads into a BaseModel, falling back to a model built from the
 * exception message when parsing fails.
 */
package com.velvera.cityrush.network.client

import com.velvera.cityrush.model.base.BaseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

object ParserHelper {
    /**
     * A null body makes the !! throw, which lands in the catch and gives code 0.
     */
    fun baseError(body: ResponseBody?): BaseModel {
        return try {
            Gson().fromJson(body!!.charStream(), BaseModel::class.java)
        } catch (e: Exception) {
            BaseModel(0, ResponseHandler.handleErrorResponse(e))
        }
    }

    /**
     * For 200 or 201 the body's string form is parsed, otherwise the error body, and the HTTP code
     * then replaces the parsed one. If Gson returns null for a missing body, setting code throws,
     * and the catch returns the HTTP code with a handled message.
     */
    fun <T> baseError(response: Response<T>): BaseModel {
        return try {
            if (response.code() == 200 || response.code() == 201) {
                val t = Gson().fromJson<BaseModel>(
                    "${response.body()}",
                    BaseModel::class.java
                )
                t.code = response.code()
                t
            } else {
                val t = Gson().fromJson(
                    response.errorBody()?.string(),
                    BaseModel::class.java
                )
                t.code = response.code()
                t.message = t.message
                t
            }
        } catch (e: Exception) {
            BaseModel(response.code(), ResponseHandler.handleErrorResponse(e))
        }
    }
}
