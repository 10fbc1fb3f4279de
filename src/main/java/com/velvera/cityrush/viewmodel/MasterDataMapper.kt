/*
 * Turns a master-data response into a one-element flow for flatMapConcat. On code 200 it resets
 * each state to loading, unlocked and closed, then emits the response data. Any other code, or a
 * null response, emits null, which the collector treats as missing data.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.RemoteNodeMaster
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MasterDataMapper : suspend (ObjectBaseModel<*>?) -> Flow<Any?> {
    override suspend fun invoke(baseModel: ObjectBaseModel<*>?): Flow<Any?> {
        return if (baseModel?.code == 200) {
            (baseModel.data as RemoteNodeMaster?)?.let { node ->
                node.stateMaster?.forEach { state ->
                    state.isLoadingView = true
                    state.isLocked = false
                    state.isOpen = false
                }
            }
            flowOf(baseModel.data)
        } else {
            flowOf(null)
        }
    }
}
