/*
 * Lets the user supply an image from a gallery picker or, when allowed, from the camera, and
 * reports the outcome as an imageCaptured event carrying a url. attachActivity prepares a camera
 * target file and starts a chooser. The file path and its content URI stay in imagePath and
 * imageUri until the matching activity result arrives. handleActivityResult must follow
 * attachActivity on the same instance, because it reads those fields and then clears them. Every
 * outcome sends the event, including cancel and errors, with an empty url on failure.
 */
package app.bridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.media.GalleryAddPicTask
import app.presentation.EventBridge
import com.google.gson.internal.f_2
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCapturer : ActivityResultHandler {

    private var imagePath: String? = null
    private var imageUri: String? = null

    /**
     * Creates a uniquely named JPEG in the app-specific external Pictures directory and stores its
     * absolute path in imagePath as a side effect. At 14:05:09, for example, the prefix ends in
     * _140509_, and createTempFile adds a random part before .jpg. A null storage directory makes
     * createTempFile use the system temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(
        context: Context
    ): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            imagePath = absolutePath
        }
    }

    override fun attachActivity(activity: Activity) {

        val context = activity.applicationContext
        var photoFile: File? = null

        // The camera option is dropped when the list from f_2.a contains CAMERA but that
        // permission is not granted. Otherwise a capture intent is built.
        val callingIntent: Intent? = if (f_2.a(context)
                .contains(Manifest.permission.CAMERA)
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            DraraTixLog.d("Unable to create camera intent")
            null
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                photoFile = createImageFile(context)
                // Continue only if the File was successfully created
                imagePath = photoFile.absolutePath

                // The authority must match a FileProvider declared in the manifest. The camera app
                // writes the full-size image to this content URI through EXTRA_OUTPUT.
                val photoUri: Uri = FileProvider.getUriForFile(
                    activity,
                    "${context.packageName}.com.draratix.android.hyprmxfileprovider",
                    photoFile
                )
                imageUri = photoUri.toString()
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                takePictureIntent
            } catch (ex: IOException) {
                DraraTixLog.e("Unable to create Image File", ex)
                null
            }
        }



        val pickphoto = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        // With no camera intent the array is empty, and the chooser offers only the gallery
        // picker.
        val initialintents = callingIntent?.let { listOf(it).toTypedArray() } ?: arrayOf()

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            .putExtra(Intent.EXTRA_INTENT, pickphoto)
            .putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, initialintents)
        activity.startActivityForResult(chooserIntent, REQUEST_IMAGE_CAPTURE)
    }

    /**
     * Other request codes are ignored, so results meant for other handlers pass through untouched.
     */
    override suspend fun handleActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?, eventBridge: EventBridge) {
        when(requestCode) {
            REQUEST_IMAGE_CAPTURE ->
                processActivityResult(requestCode, resultCode, data, context, eventBridge)
        }
    }

    private suspend fun processActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: Context,
        eventBridge: EventBridge
    ) {
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            DraraTixLog.d("processActivityResult REQUEST_IMAGE_CAPTURE returned with result code " + resultCode)
            if (resultCode != Activity.RESULT_OK) {
                eventBridge.sendEventSuspend("imageCaptured", mapOf("url" to ""))
                return
            }

            try {
                // A gallery pick returns its URI in data. A capture with EXTRA_OUTPUT normally
                // returns none, so the saved file is added to the gallery on the IO dispatcher and
                // the stored FileProvider URI is reported instead.
                val fullImageUrl = data?.dataString ?: run {
                    imagePath?.let {
                        withContext(Dispatchers.IO) { GalleryAddPicTask(context, it).run() }
                    }
                    imageUri
                }
                // Cleared before sending so that a later result cannot reuse this capture's file
                // or URI.
                imagePath = null
                imageUri = null
                eventBridge.sendEventSuspend("imageCaptured", mapOf("url" to (fullImageUrl ?: "")))
            } catch (e: Exception) {
                DraraTixLog.e("Problem processing activity result.", e)
                eventBridge.sendEventSuspend("imageCaptured", mapOf("url" to ("")))
            }
        }
    }

    companion object {
        /**
         * Passed to startActivityForResult and checked again in both result methods.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1
    }
}
