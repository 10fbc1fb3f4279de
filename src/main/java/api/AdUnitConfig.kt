package api

import com.google.gson.annotations.SerializedName

/**
 * The native ad slots of the profile: one unit id per slot, and the unit a slot without its own id
 * falls back to (RemoteConfigHandler).
 */
class AdUnitConfig {
    @SerializedName("primaryUnitId")
    var primaryUnitId: String? = null

    @SerializedName("secondaryUnitId")
    var secondaryUnitId: String? = null

    @SerializedName("tertiaryUnitId")
    var tertiaryUnitId: String? = null

    @SerializedName("defaultUnitId")
    var defaultUnitId: String? = null
}
