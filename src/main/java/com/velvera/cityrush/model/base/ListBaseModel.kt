/*
 * Extends the reply envelope with paging counters and a list under "result". Error builds a failed
 * reply with the caller's code and message, and errorType stays "Something went wrong".
 */
package com.velvera.cityrush.model.base

import com.google.gson.annotations.SerializedName

open class ListBaseModel<T>(data: List<T>?) : BaseModel(0, "Something went wrong", "Something went wrong") {

    @SerializedName("current_page")
    var currentPage: Int = 0
        private set

    @SerializedName("total_page")
    var totalPage: Int = 0
        private set

    @SerializedName("total_records")
    var totalRecords: Int = 0
        private set
    @SerializedName("result")
    var data: List<T>? = data

    class Error<T>(errorCode: Int, errorMessage: String, data: List<T>?) : ListBaseModel<T>(data) {

        init {
            this.message = errorMessage
            this.code = errorCode
        }
    }
}
