package api

import com.google.gson.annotations.SerializedName

/**
 * data model for ip data
 */
data class IpResponse(
    @SerializedName("ipAddress")
    private val ip: String? = null,
    @SerializedName("ipVersion")
    private val ipVersion: Int? = -1,
    @SerializedName("latitude")
    private val latitude: Double? = 0.0,
    @SerializedName("longitude")
    private val longitude: Double? = 0.0,
    @SerializedName("countryName")
    private val countryName: String? = null,
    @SerializedName("countryCode")
    private val countryCode: String? = null,
    @SerializedName("timeZone")
    private val timeZone: String? = null,
    @SerializedName("zipCode")
    private val zipCode: String? = null,
    @SerializedName("cityName")
    private val cityName: String? = null,
    @SerializedName("regionName")
    private val regionName: String? = null
)
