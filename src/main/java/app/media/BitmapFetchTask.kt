/*
 * Downloads a bitmap from a url and decodes it, retrying while no bitmap has been decoded. Each
 * try sends a GET through the manager's network controller and decodes the stream with
 * BitmapFactory. The bitmap is kept only on an HTTP success.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.draratix.android.sdk.utility.DraraTixLog
import network.HttpRequests
import network.NetworkResult

internal class BitmapFetchTask(
    private val manager: ImageCacheManager,
    val url: String
) {

    /**
     * Downloads the bitmap at [url], trying again while none was decoded
     * and tries are left.
     */
    suspend fun fetch(): Bitmap? {
        DraraTixLog.d("---fetchBitmap($url)")
        var bitmap: Bitmap? = null

        // The try count comes from cacheLimit, and the loop test runs after the body, so a limit
        // of 0 or 1 still makes one request and a limit of 3 makes up to three.
        var currentNumbOfTries = manager.cacheLimit
        do {
            val result = HttpRequests.get(manager.networkController, url) { inputStream ->
                inputStream.use { BitmapFactory.decodeStream(it) }
            }
            // A success whose stream does not decode leaves bitmap null, which also triggers
            // another try.
            if (result is NetworkResult.HttpSuccess && result.isSuccess) {
                bitmap = result.body
            } else {
                DraraTixLog.e("$url error fetching bitmap ")
            }
            currentNumbOfTries--
        } while (currentNumbOfTries > 0 && bitmap == null)

        return bitmap
    }
}
