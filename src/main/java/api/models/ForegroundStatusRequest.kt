package api.models

import com.google.gson.annotations.SerializedName

/**
 * What the app reports each time a screen comes to the foreground.
 */
data class ForegroundStatusRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isVpnActive")
    val isVpnActive: Boolean,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("isNetworkConnected")
    val isNetworkConnected: Boolean,
    @SerializedName("isRooted")
    val isRooted: Boolean,
    @SerializedName("ipAddress")
    val ipAddress: String?,
    @SerializedName("hasSim")
    val hasSim: Boolean
)
