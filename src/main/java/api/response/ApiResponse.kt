package api.response

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope around every reply of [api.UserApi]: the status code and texts, and the
 * call's own data under "result".
 */
class ApiResponse<T>(
    @SerializedName("statusCode")
    val code: Int = 0,
    @SerializedName("statusDesc")
    val error: String? = null,
    @SerializedName("statusText")
    val message: String? = null,
    @SerializedName("result")
    val data: T? = null
)
