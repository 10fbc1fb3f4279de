/*
 * Saves a picture from a URL into the public Pictures directory by handing a request to the system
 * DownloadManager. A URL that is neither valid nor a file URL, or missing write permission, makes
 * it ask the manager's permission helper for storage permission and return an Error. Success only
 * means the download was enqueued, not that it finished.
 */
package app.media

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.draratix.android.sdk.utility.DraraTixLog
import java.text.SimpleDateFormat
import java.util.Date

internal class StorePictureCoroutine(
    private val context: Context,
    private val storePictureManager: StorePictureManager,
    url: String
) {

    private val url: String

    init {
        this.url = url
    }

    internal suspend operator fun invoke(): Result {
        // At SDK 29 and above the write-permission check is skipped.
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (!URLUtil.isValidUrl(url) && !URLUtil.isFileUrl(url)) {
                val errorMessage = "Picture URI is invalid"
                DraraTixLog.e(errorMessage)
                storePictureManager.permissionHelper.requestStoragePermission(context)
                return Result.Error(errorMessage, 0, null)
            } else try {
                // With no content disposition or MIME type given, the name is guessed from the URL
                // alone.
                var filename = URLUtil.guessFileName(url, null, null)
                try {
                    // Inserts a timestamp before the extension so repeated saves of one URL get
                    // distinct names, e.g. cat.png becomes cat-<yyyyMMdd_HHmmss>.png.
                    filename = filename.substringBeforeLast('.') + "-" + SimpleDateFormat(
                        "yyyyMMdd_HHmmss"
                    ).format(Date()) + "." + filename.substringAfterLast('.', filename)
                } catch (e: Exception) {
                    // keep the guessed file name unchanged
                }


                val downloadRequest =
                    DownloadManager.Request(Uri.parse(url))
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_PICTURES,
                            filename
                        )
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
                        .setTitle(filename)
                // Asks for the downloaded file to be scanned by the media scanner so gallery apps
                // can list it.
                downloadRequest.allowScanningByMediaScanner()
                // The MIME type is set to JPEG whatever the file's actual format.
                downloadRequest.setMimeType("image/jpeg")

                (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(
                    downloadRequest
                )
                return Result.Success("")
            } catch (e: Exception) {
                // Reached when building or enqueueing the request throws, for example for a file
                // URL, since DownloadManager.Request accepts only HTTP and HTTPS. Only the
                // exception message is logged.
                val errorMessage = "Picture failed to download"
                DraraTixLog.e("Error making request to image url: " + e.message)
                return Result.Error(errorMessage, 3, null)
            }
        } else {
            // Reached below SDK 29 without write permission. A permission request is started, but
            // this call still returns an error, and nothing here retries after the grant.
            val errorMessage = "Failed to download.  No external storage permission"
            storePictureManager.permissionHelper.requestStoragePermission(context)
            return Result.Error(errorMessage, 3, null)
        }
    }
}
