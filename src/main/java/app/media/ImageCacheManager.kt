/*
 * Holds shared image cache state: bitmaps keyed by url through soft references, which memory
 * pressure may clear, a cache limit of three, and the urls currently downloading.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import network.NetworkController

internal class ImageCacheManager(
    private val context: Context,
    private val networkController: NetworkController
) : LogSink {
    val bitmapCache: MutableMap<String, SoftReference<Bitmap>> = ConcurrentHashMap()

    val cacheLimit = 3
    val downloadsInProgress = HashSet<String>()
}
