package api

import com.google.gson.annotations.SerializedName

/**
 * Mark user as real request data model
 */
data class MarkUserAsRealRequest(
    @SerializedName("packageName")
    private val packageName: String,
    @SerializedName("userId")
    private val userId: String
)
