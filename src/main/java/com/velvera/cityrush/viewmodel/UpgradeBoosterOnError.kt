/*
 * Records a thrown failure's message under upgradeBooster in errorMap and posts it, then clears
 * and reposts that key's progress flag.
 */
package com.velvera.cityrush.viewmodel

internal suspend fun GamePlayViewModel.UpgradeBoosterOnError(t : Throwable) {
    errorMap["upgradeBooster"] = t.message
    apiErrorMulti.postValue(errorMap)
    progressMap["upgradeBooster"] = false
    apiProgressMulti.postValue(progressMap)
}
