/*
 * Holds a world network record that Gson reads from JSON, where the "stateId" key fills
 * stateIdFrom and fields missing from the JSON stay null.
 */
package com.velvera.cityrush.network.parser

import com.google.gson.annotations.SerializedName

data class RemoteWorldNetworkInfo(
    @SerializedName("networkInfo")
    var networkInfo: List<NetworkInfoItem>? = null,

    @SerializedName("stateId")
    var stateIdFrom:String? = null,

    var cityIdFrom:String? = null,

    var stateIdTo:String? = null,

    var cityIdTo:String? = null,

    @SerializedName("openConnections")
    var openConnections:Int? = null

)
