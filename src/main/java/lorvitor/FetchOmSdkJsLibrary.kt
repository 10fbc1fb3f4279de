/*
 * Returns the OM SDK JavaScript for url. It reads the draratix_omsdk cache file named after the
 * URL's last path segment when that file exists. Otherwise it asks the controller's asset fetcher,
 * caches a u8.l_2.b result's b with PutFileToDisk, and logs any other result and returns null.
 */
package lorvitor

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import kotlinx.coroutines.withContext

internal class FetchOmSdkJsLibrary(
    private val url: String,
    private val controller: LorviTorController,
    private val context: Context
) {
    suspend fun invoke(): String? {
        // Example: "cdn/v1/omsdk.js" gives "omsdk.js"; a URL without "/" uses the whole string as
        // the file name.
        val fileName = url.substringAfterLast("/")
        val cachedFile = withContext(controller.dispatcher) {
            File(context.cacheDir.absolutePath + "/draratix_omsdk/", fileName)
        }
        if (cachedFile.exists()) {
            return cachedFile.readText(Charsets.UTF_8)
        }
        return when (val omResource = controller.assetFetcher.c(url)) {
            is u8.l_2.b<*> -> {
                val omSdkJs = omResource.b as String
                withContext(controller.dispatcher) {
                    PutFileToDisk(context, fileName, omSdkJs).invoke()
                }
                omSdkJs
            }
            else -> {
                DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
                null
            }
        }
    }
}
