/*
 * Suspend Retrofit POST calls for withdrawing money, listing withdraw options and reading the
 * user's withdraw history. Each returns a Response wrapping an ObjectBaseModel whose data is a
 * request record or a list.
 */
package com.velvera.cityrush.network.api

import com.velvera.cityrush.model.TransactionHistory
import com.velvera.cityrush.model.WithdrawOption
import com.velvera.cityrush.model.WithdrawRequestHistory
import com.velvera.cityrush.model.base.ObjectBaseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface WithdrawApiService {
    /**
     * A withdraw request returns a single history record, not a list.
     */
    @POST(APis.WITHDRAW_AMOUNT)
    suspend fun withdrawAmount(@Body body: Map<String, Any>): Response<ObjectBaseModel<WithdrawRequestHistory>>

    @POST(APis.GET_WITHDRAW_OPTION)
    suspend fun getWithdrawOption(@Body body: Map<String, Any>): Response<ObjectBaseModel<List<WithdrawOption>>>

    @POST(APis.GET_MY_WITHDRAW_HISTORY)
    suspend fun getMyWithdrawHistory(@Body body: Map<String, Any>):
            Response<ObjectBaseModel<List<TransactionHistory>>>

}
