/*
 * Copies an image file into the device gallery on the IO dispatcher. On Android Q and newer it
 * uses the MediaStore insert path, and on older versions it uses saveImageLegacy.
 */
package app.media

import android.content.Context
import android.os.Build
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun galleryAddPic(context: Context, filePath: String) {

    val file = File(filePath)
    // Missing files and zero-length files are logged and skipped.
    if (!file.exists() || file.length() == 0L) {
        DraraTixLog.d("No file found to save.")
        return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        withContext(Dispatchers.IO){
            addToGalleryQandAbove(context,filePath)
        }
    } else {
        withContext(Dispatchers.IO){
            saveImageLegacy(context, filePath)
        }
    }
}
