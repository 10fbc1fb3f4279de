/*
 * Flattens JSON into URL query strings, turns throwables into readable messages and routes
 * Retrofit responses to an ApiCallback. Both response handlers follow the same path: a successful
 * response with a body goes to onSuccess, and every other case ends in onError. The error message
 * comes from the status line, from the parsed error body, or from errorMessage when the error body
 * cannot be parsed.
 */
package app.platform

import android.accounts.NetworkErrorException
import android.text.TextUtils
import android.util.MalformedJsonException
import com.velvera.withdrawfunds.model.LibBaseModel
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import network2.ApiCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

object NetworkUtils {

  // Converts a JSON string to the formatted Query String.
  fun toQueryString(catalogFrameParams: String): String {
    // Invalid JSON yields an empty string instead of an exception.
    return try {
      TextUtils.join("&", flattenParams(JSONObject(catalogFrameParams), null))
    } catch (jse: JSONException) {
      ""
    }
  }

  // Flattens a JSON Object or JSON Array into a List which then can be then used for Query String.
  fun flattenParams(o: Any, top: String?): ArrayList<String> {
    // Nested keys become bracketed names, so {"a":{"b":1},"c":[2,3]} yields a[b]=1, c[]=2 and
    // c[]=3, with names URL encoded (a%5Bb%5D=1); an empty array adds nothing.
    val arr = ArrayList<String>()
    if (o is JSONObject) {
      for (key in o.keys()) {
        flattenParams(o.get(key), if (top != null) "%s[%s]".format(top, key) else key).also { arr.addAll(it) }
      }
    } else if (o is JSONArray) {
      val len = o.length()
      if (len > 0) {
        for (i in 0 until len) {
          flattenParams(o.get(i), "%s[]".format(top))
            .also { arr.addAll(it) }
        }
      }
    } else if (top != null) {
      // A JSON null prints as "null" and is sent as the bare key without "="; a value with no key
      // name (top is null) adds nothing.
      val value = o.toString()
      val encoded = try {
        if (value != "null") "%s=%s".format(
          URLEncoder.encode(top, "UTF-8"),
          URLEncoder.encode(value, "UTF-8")
        )
        else URLEncoder.encode(top, "UTF-8")
      } catch (e: UnsupportedEncodingException) {
        null
      }
      if (encoded != null) {
        arr.add(encoded)
      }
    }
    return arr
  }

  /**
   * Throwable.addSuppressed throws when given the same throwable, so self suppression is skipped.
   */
  fun Throwable.addSuppressedException(exception: Throwable) {
    if (this != exception) addSuppressed(exception)
  }

  /**
   * Branch order matters: SocketTimeoutException and MalformedJsonException are both IOExceptions,
   * so they are matched by their earlier branches before the general IOException one.
   */
  fun errorMessage(error: Throwable): String =
      when (error) {
        is SocketTimeoutException -> {
          "Timeout, Might be Server not responding"
        }
        is HttpException -> {
          when (error.code()) {
            400 -> "Bad Request"
            401 -> "Unauthorised User"
            403 -> "Forbidden"
            500 -> "Internal Server Error"
            else -> {
              error.localizedMessage
            }
          }
        }
        is JsonSyntaxException, is MalformedJsonException -> {
          "Our servers are experiencing downtime as part of maintenance"
        }
        is NetworkErrorException, is IOException -> {
          "Application requires network connection to perform operations. Please check your network connection and try again."
        }
        else -> {
          error.message.toString()
        }
      }

  fun <T : LibListBaseModel<*>> handleLibListResponse(response: Response<out T?>, callback: ApiCallback<T>?) {
    // With no callback the response is ignored entirely.
    callback ?: return
    if (response.isSuccessful) {
      val model = response.body()
      if (model != null) {
        callback.onSuccess(model)
      } else {
        // A successful response with no body is reported as an error carrying the HTTP status
        // message.
        val message = response.message()
        val errorCode = response.code()
        callback.onError(message)
      }
    } else {
      //serializing errors received into base model
      var error = response.message()
      val errorCode = response.code()

      // An unsuccessful response always has a code outside 200 to 299, so this test always passes
      // and the message from the error body replaces the status line.
      if (error == null || errorCode != 200) {
        val body = response.errorBody()
        val model =
            try {
              // If parsing fails, including when there is no error body, the message comes from
              // errorMessage for that exception.
              Gson().fromJson(body!!.charStream(), LibBaseModel::class.java)
            } catch (e: Exception) {
              LibBaseModel(0, errorMessage(e))
            }
        error = model.message
      }
      callback.onError(error)
    }
  }

  /**
   * Same flow as handleLibListResponse, applied to single object responses.
   */
  fun <T : LibObjectBaseModel<*>> handleLibObjectResponse(response: Response<out T?>, callback: ApiCallback<T>?) {
    callback ?: return
    if (response.isSuccessful) {
      val model = response.body()
      if (model != null) {
        callback.onSuccess(model)
      } else {
        val message = response.message()
        val errorCode = response.code()
        callback.onError(message)
      }
    } else {
      //serializing errors received into base model
      var error = response.message()
      val errorCode = response.code()

      if (error == null || errorCode != 200) {
        val body = response.errorBody()
        val model =
            try {
              Gson().fromJson(body!!.charStream(), LibBaseModel::class.java)
            } catch (e: Exception) {
              LibBaseModel(0, errorMessage(e))
            }
        error = model.message
      }

      callback.onError(error)
    }
  }

  /**
   * Collects the full printed stack trace, including causes, into one string.
   */
  fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
  }
}
