/*
 * Holds a game session as Gson parses it from JSON: experience and offline gains, ad intervals,
 * sound and haptics flags, booster configuration, and camera and world-level strings, each
 * nullable so a key missing from the JSON leaves its field null.
 */
package com.velvera.cityrush.network.parser

import com.velvera.cityrush.model.BoosterInfo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can build the object through it, and fields absent from the JSON keep their null defaults.
 * The JSON key currentStateId is read into currentIslandId.
 */
data class RemoteGameSession(
	@field:SerializedName("expGainWhileOffline") val expGainWhileOffline: Double? = null,
	@field:SerializedName("createdAt") val createdAt: String? = null,
	@field:SerializedName("currentExp") val currentExp: Double? = null,
	@field:SerializedName("gameStart") val gameStart: String? = null,
	@field:SerializedName("earningWhileOffline") val earningWhileOffline: Double? = null,
	@field:SerializedName("showAdsAtClickInterval") val showAdsAtClickInterval: Int? = null,
	@field:SerializedName("_id") val id: String? = null,
	@field:SerializedName("sessionID") val sessionID: String? = null,
	@field:SerializedName("gameState") val gameState: String? = null,
	@field:SerializedName("currentEarnings") val currentEarnings: Double? = null,
	@field:SerializedName("showAdsAtInterval") val showAdsAtInterval: Long? = null,
	@field:SerializedName("haptics") val haptics: Boolean? = null,
	@field:SerializedName("currentStateId") val currentIslandId: String? = null,
	@field:SerializedName("sound") val sound: Boolean? = null,
	@field:SerializedName("boostConfig") val boostConfig: ArrayList<BoosterInfo>? = null,
	@field:SerializedName("panCamPosition") val panCamPosition: String? = null,
	@field:SerializedName("currentWorldLevel") val currentWorldLevel: String? = null,
)
