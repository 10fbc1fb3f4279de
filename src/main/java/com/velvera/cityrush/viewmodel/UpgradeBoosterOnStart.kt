/*
 * Marks the upgradeBooster request as in progress in the shared progress map and posts the map to
 * observers.
 */
package com.velvera.cityrush.viewmodel

internal suspend fun GamePlayViewModel.UpgradeBoosterOnStart() {
    progressMap["upgradeBooster"] = true
    apiProgressMulti.postValue(progressMap)
}
