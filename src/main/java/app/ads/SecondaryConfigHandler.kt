/*
 * Stores each fetched StoreData in the shared AdsBootstrap object, replacing the previous
 * dataStore.
 */
package app.ads

import kotlin.jvm.internal.Lambda
import model.StoreData

class SecondaryConfigHandler : Lambda<Unit>(1), (StoreData) -> Unit {
    @JvmField
    val bootstrap: AdsBootstrap = AdsBootstrap

    override fun invoke(storeData: StoreData) {
        bootstrap.dataStore = storeData
    }
}
