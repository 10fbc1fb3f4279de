/*
 * Clears the upgradeBooster progress flag and reposts the shared progress map once the flow ends,
 * on success or failure.
 */
package com.velvera.cityrush.viewmodel

internal suspend fun GamePlayViewModel.UpgradeBoosterOnCompletion() {
    progressMap["upgradeBooster"] = false
    apiProgressMulti.postValue(progressMap)
}
