package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.network.parser.RemoteCityUpgrade
import kotlinx.coroutines.flow.FlowCollector

/**
 * A 200 reply posts the upgraded city and stores the new coins, keys and speed; anything else is
 * recorded under "upgradeCity".
 */
class CityUpgradeResultCollector(private val model: GamePlayViewModel) :
    FlowCollector<ObjectBaseModel<RemoteCityUpgrade>?> {
    override suspend fun emit(value: ObjectBaseModel<RemoteCityUpgrade>?) {
        if (value != null && value.code == 200) {
            val remoteCityUpgradeInfo = value.data as RemoteCityUpgrade?
            model.onRemoteCityUpgrade.postValue(remoteCityUpgradeInfo)
            model.updateUsersCurrentWorldCoins(
                remoteCityUpgradeInfo?.worldCoins,
                remoteCityUpgradeInfo?.keys,
                remoteCityUpgradeInfo?.coinsPerSecond
            )
        } else {
            model.errorMap["upgradeCity"] = value?.message
            model.apiErrorMulti.postValue(model.errorMap)
        }
    }
}
