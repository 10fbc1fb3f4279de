/*
 * Writes text as UTF-8 to fileName inside the cache's draratix_omsdk directory, first deleting
 * that whole directory so only the newest file remains there; FetchOmSdkJsLibrary reads the same
 * path back.
 */
package lorvitor

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File

internal class PutFileToDisk(
    private val context: Context,
    private val fileName: String,
    private val text: String
) {
    fun invoke() {
        val omSdkCacheDir = File(context.cacheDir.absolutePath + "/draratix_omsdk/")
        if (omSdkCacheDir.exists()) {
            val cleanedSuccessfully = omSdkCacheDir.deleteRecursively()
            DraraTixLog.d("Cleaning cache directory successful = $cleanedSuccessfully")
        }
        omSdkCacheDir.mkdir()
        val cachedFile = File(omSdkCacheDir, fileName)
        cachedFile.writeText(text, Charsets.UTF_8)
    }
}
