/*
 * Holds a Gson-parsed route entry between two node ids; the JSON key NoOfcarsPerSec fills
 * noOfCarsPerSec, and absent fields stay null.
 */
package com.velvera.cityrush.network.parser

import com.google.gson.annotations.SerializedName

data class NetworkInfoItem(
	@SerializedName("startNodeId") val startNodeId: String? = null,
	@SerializedName("revenuePerMin") val revenuePerMin: String? = null,
	@SerializedName("NoOfcarsPerSec") val noOfCarsPerSec: Int? = null,
	@SerializedName("endNodeId") val endNodeId: String? = null
)
