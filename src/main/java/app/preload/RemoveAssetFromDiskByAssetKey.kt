/*
 * Deletes one asset from the disk cache by key. When the removal reports failure, it logs the
 * error and reports it to the controller's client error controller.
 */
package app.preload

import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope

internal class RemoveAssetFromDiskByAssetKey(private val controller: CacheController, private val assetKey: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DraraTixLog.d("Removing asset from disk with key: $assetKey")

        val removed = (controller.storage as DiskLruCacheHelper).removeFromDiskCache(assetKey)

        // Only a false result is reported; a successful removal leaves nothing beyond the debug
        // line above.
        if (!removed) {
            val message =
                "There was an error removing the asset with assetKey: $assetKey"
            DraraTixLog.e(message)
            controller.clientErrorController.reportError(
                15,
                message,
                4
            )
        }
    }
}
