package api

import com.google.gson.annotations.SerializedName

/**
 * userProfile config request data model
 */
data class ConfigRequest(
    @SerializedName("appName")
    private val appName: String,
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("isNewStyle")
    private val isNewStyle: Boolean = true
)
