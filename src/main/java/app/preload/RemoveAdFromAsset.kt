/*
 * Removes the key from the offers list of its asset and, once that list is empty, removes the
 * asset from the cache within the controller's coroutine context.
 */
package app.preload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class RemoveAdFromAsset(private val controller: CacheController, private val assetKey: String?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.findAssetForAd(assetKey)?.let {
            val offers = it.preloadedOffers

            offers.remove(assetKey)

            if (offers.isEmpty()) {
                withContext(controller.scope.coroutineContext){
                    it.removeAssetFromCache(controller)
                }
            }
        }
    }
}
