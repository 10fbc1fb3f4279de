/*
 * Gson-filled credits model with private fields; a missing JSON key keeps its default, which is 0
 * for the counts and null for the percentage.
 */
package api

import com.google.gson.annotations.SerializedName

/**
 * credits info data model
 */
class CreditsInfo {
    @SerializedName("earnCredits")
    private var earnCredits: Int = 0
    @SerializedName("userCredits")
    private var userCredits: Int = 0
    @SerializedName("percentOfMinCashOut")
    private var percentOfMinCashOut: Double? = null
}
