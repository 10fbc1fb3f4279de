/*
 * Publishes an image file to the shared Pictures collection through MediaStore on Android Q and
 * newer. It inserts a pending entry, decodes the file and re-encodes it into the entry's output
 * stream, then clears the pending flag so the entry becomes visible to other apps. Any exception
 * is caught and logged. Otherwise the result is the update count, or null when insert returns no
 * uri.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File

@RequiresApi(Build.VERSION_CODES.Q)
internal suspend fun addToGalleryQandAbove(
    context: Context,
    filePath: String,
): Any? = try {

    val fileName = File(filePath).name
    val compressFormat: Bitmap.CompressFormat?
    val mimeType: String
    // The extension is compared ignoring case, so photo.PNG counts as PNG; any other extension, or
    // none, is treated as JPEG.
    if (fileName.substringAfterLast('.', "").equals("png", true)) {
        mimeType = "image/png"
        compressFormat = Bitmap.CompressFormat.PNG
    } else {
        mimeType = "image/jpeg"
        compressFormat = Bitmap.CompressFormat.JPEG
    }

//2. Define the Media Item Details
    val imageDetails = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, filePath)
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/")
        // A pending value of 1 keeps the entry hidden from other apps while its bytes are written.
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }

//3. Insert the Media File
    val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    val imageMediaStoreUri = context.contentResolver.insert(imageCollection, imageDetails)
//Get the OutputStream using Content Resolver
    imageMediaStoreUri?.let { uri ->
        context.contentResolver.openOutputStream(uri).use { outputStream ->
            val bitmap = BitmapFactory.decodeFile(filePath)
            // store bitmap to gallery
            bitmap.compress(compressFormat, 100, outputStream)
        }

    //4. Clear the Pending Flag
        imageDetails.clear()
        // Clearing first means the update sends only IS_PENDING and no other column.
        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
        context.contentResolver.update(imageMediaStoreUri, imageDetails, null, null)
    }
} catch (e: Exception) {
    DraraTixLog.e("Exception when trying to store a picture (Q and Above)", e)
}
