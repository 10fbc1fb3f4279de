/*
 * Groups static helpers: a factory for DefaultAdProgressTracking, parsing of a navigation decision
 * from JSON, conversion of an offer request to wallet settings, null-safe comparison, stream
 * copying, cache directory selection, date-time format building and tag-gated logging. Most are
 * independent, but readBytes builds on copyStream. Failures are mostly absorbed: navigation
 * parsing falls back to Allowed, and the cache lookup falls back step by step to a fixed internal
 * path.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.util.Log
import app.media.JsonFieldReader
import app.media.NavigationDecision
import app.survey.CodeMapper
import app.survey.WalletSettings
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.a0_2
import org.json.JSONException
import org.json.JSONObject
import request.OfferRequest
import scripting.JsEvaluator

internal class MiscUtils : com.bumptech.glide.manager.j {

    override fun a() {}

    companion object {

        @JvmStatic
        fun createAdProgressTracking(
            jsEngine: JsEvaluator,
            distributorID: String,
            userID: String,
            offerType: String
        ): DefaultAdProgressTracking {
            return DefaultAdProgressTracking(jsEngine, distributorID, userID, offerType)
        }

        /**
         * Reads the navigation decision from a JSON payload. Anything that cannot be parsed
         * or is not recognised leaves navigation allowed.
         */
        @JvmStatic
        fun parseNavigationDecision(json: String): NavigationDecision {
            // Allowed is the result for a missing "decision" key, which makes getString throw, for
            // an unknown name and for a redirect without a url.
            var decision: NavigationDecision = NavigationDecision.Allowed
            try {
                val jsonObject = JSONObject(json)
                val decisionName = jsonObject.getString("decision")
                val url = JsonFieldReader.getStringOrNull(jsonObject, "url")
                when (decisionName) {
                    "NAVIGATION_BLOCKED" -> decision = NavigationDecision.Blocked
                    "NAVIGATION_REDIRECTED" -> if (url != null) {
                        decision = NavigationDecision.Redirected(url)
                    }
                    "OPEN_OUTSIDE_APPLICATION" -> decision = NavigationDecision.OpenOutsideApplication
                }
            } catch (e: JSONException) {
                // Malformed payload keeps the default decision.
            }
            return decision
        }

        @JvmStatic
        fun newStringBuilder(prefix: String): StringBuilder {
            return androidx.constraintlayout.core.a_2.a(prefix)
        }

        @JvmStatic
        fun toWalletSettings(request: OfferRequest, defaultEnabled: Boolean): WalletSettings {
            val name = request.name
            // A null enabled flag on the request falls back to defaultEnabled.
            val enabled = request.enabled ?: defaultEnabled
            val required = request.required
            val hidden = request.hidden
            val description = request.description
            val code = CodeMapper.map(6)
            val isNotActivity = null !is Activity
            return WalletSettings(name, enabled, -1, required, hidden, description, null, code, 6, 8, isNotActivity, 1, null)
        }

        /**
         * Null-safe comparison: identical values are equal and null sorts first.
         */
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
            // Identity also covers both values being null, which gives 0.
            if (first === second) {
                return 0
            }
            // For example, (null, 5) gives -1 and (5, null) gives 1.
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * Copies everything from [input] to [output] and returns the number of bytes copied.
         */
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var read = input.read(buffer)
            var bytesCopied = 0L
            // read returns -1 only at end of stream, so a 0-byte read loops again. For example,
            // 20000 bytes with a buffer of 8192 are copied as 8192 + 8192 + 3616, and the method
            // returns 20000.
            while (read >= 0) {
                output.write(buffer, 0, read)
                bytesCopied += read.toLong()
                read = input.read(buffer)
            }
            return bytesCopied
        }

        /**
         * Returns the external application cache directory when preferred and writable,
         * otherwise the internal cache directory.
         */
        @JvmStatic
        fun getCacheDirectory(context: Context, preferExternal: Boolean): File {
            var externalStorageState = ""
            try {
                // Any failure to read the state leaves it empty, so the external branch is
                // skipped.
                externalStorageState = Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
                // Storage state unavailable; the internal cache is used.
            } catch (e: IncompatibleClassChangeError) {
                // Storage state unavailable; the internal cache is used.
            }
            var cacheDir: File?
            if (preferExternal && "mounted" == externalStorageState &&
                context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0
            ) {
                val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
                cacheDir = File(File(dataDir, context.packageName), "cache")
                if (!cacheDir.exists()) {
                    if (cacheDir.mkdirs()) {
                        try {
                            // A ".nomedia" file is created only when the directory is newly made;
                            // failing to create it still keeps the directory.
                            File(cacheDir, ".nomedia").createNewFile()
                        } catch (e: IOException) {
                            a0_2.c(4, null, "Can't create \".nomedia\" file in application external cache directory")
                        }
                    } else {
                        a0_2.c(5, null, "Unable to create external cache directory")
                        // Clearing the value sends control to the internal cache fallback below.
                        cacheDir = null
                    }
                }
            } else {
                cacheDir = null
            }
            if (cacheDir == null) {
                cacheDir = context.cacheDir
            }
            // This is the last resort: a path built from the package name.
            if (cacheDir == null) {
                val cachePath = "/data/data/" + context.packageName + "/cache/"
                a0_2.c(5, null, "Can't define system cache directory! '%s' will be used.", cachePath)
                cacheDir = File(cachePath)
            }
            return cacheDir
        }

        @JvmStatic
        fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Styles 0 to 3 follow the java.text.DateFormat order FULL, LONG, MEDIUM, SHORT.
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException(android.support.v4.media.b.c("Unknown DateFormat style: ", dateStyle))
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // FULL and LONG share the same time pattern with a zone. For example, dateStyle 2
                // with timeStyle 3 gives "MMM d, yyyy h:mm a".
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException(android.support.v4.media.b.c("Unknown DateFormat style: ", timeStyle))
            }
            val pattern = builder.append(timePattern).toString()
            // Locale.US fixes month, day and AM/PM names regardless of the device locale.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun logVerbose(message: String) {
            // Log.isLoggable defaults to INFO for a tag, so verbose output appears only after the
            // tag's level is lowered.
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun logWarning(message: String) {
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(input: InputStream): ByteArray {
            // The initial capacity is at least 8192 bytes and grows to available() when that is
            // larger; the buffer still expands if the stream is longer.
            val buffer = ByteArrayOutputStream(maxOf(8192, input.available()))
            copyStream(input, buffer, 8192)
            return buffer.toByteArray()
        }
    }
}
