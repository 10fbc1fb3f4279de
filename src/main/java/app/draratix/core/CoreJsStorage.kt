/*
 * Keeps a downloadable core JavaScript file in app-private storage and serves its text, falling
 * back to the bundled sdk_core.min.js asset. Every path lookup goes through getCoreJsFilePath,
 * which builds filesDir/draraTix_js/draraTix_sdk_core.js once, creates its folder and caches the
 * result in coreJsPath. Reads, writes and the existence check run on the IO dispatcher.
 */
package app.draratix.core

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoreJsStorage(private val context: Context): StorageContract
{
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private var coreJsPath: String? = null

    suspend fun isCoreJsFileExist(): Boolean {
        return File(withContext(ioDispatcher) { getCoreJsFilePath() }).exists()
    }

    suspend fun writeToCoreJsFile(content: String) {
        withContext(ioDispatcher) {
            DraraTixLog.d("writetoCoreJSFile")
            val path = withContext(ioDispatcher) { getCoreJsFilePath() }
            // writeText replaces the whole file with content; the parent folder already exists
            // because the path lookup created it.
            withContext(ioDispatcher) { File(path).writeText(content) }
        }
    }

    suspend fun readCoreJsFile(): String? = withContext(ioDispatcher) {
        val path = withContext(ioDispatcher) { getCoreJsFilePath() }
        val file = File(path)

        try {
            val fileData: String = file.bufferedReader().use { bufferReader ->
                bufferReader.readText()
            }
            fileData
        } catch (e: FileNotFoundException) {
            // Can occur when file is invalid (wrong path)
            DraraTixLog.e("Error reading file for path $path", e)
            // Null tells getCoreJsFromFile to read the bundled asset instead.
            null
        }
    }

    suspend fun getCoreJsFromFile(): String = withContext(ioDispatcher) {
        if (isCoreJsFileExist()) {
            // The file can still vanish after the exists check; readCoreJsFile then returns null
            // and the asset text is used.
            readCoreJsFile() ?: context.assets.open("sdk_core.min.js").bufferedReader()
                .use { bufferReader ->
                    bufferReader.readText()
                }
        } else {
            context.assets.open("sdk_core.min.js").bufferedReader()
                .use { bufferReader ->
                    bufferReader.readText()
                }
        }
    }


    private fun getCoreJsFilePath(): String {
        // Later calls reuse the cached path, so the folder check and mkdirs run only on the first
        // lookup.
        coreJsPath?.let { return it }

        val baseDirectory = "${context.filesDir.absolutePath}/draraTix_js"
        val file = File(baseDirectory)

        if (!file.exists()) {
            file.mkdirs()
        }

        val newCoreJsFilePath = "$baseDirectory/draraTix_sdk_core.js"
        coreJsPath = newCoreJsFilePath

        return newCoreJsFilePath
    }

}
