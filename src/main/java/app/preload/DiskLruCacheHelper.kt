package app.preload

import android.content.Context
import app.media.DiskLruCache
import app.media.deleteContents
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Helper around a DiskLruCache kept in the app's files directory.
 * Every cache operation runs on the IO dispatcher while holding a mutex.
 */
class DiskLruCacheHelper(private val context: Context) : CloseableHandle {
    private var diskCache: DiskLruCache? = null
    private val mutex = Mutex()

    override fun close() {
        diskCache?.close()
    }

    @Synchronized
    private suspend fun initialize() = withContext(Dispatchers.IO) {
        diskCache = try {
            // The cache lives at `<filesDir>/draratix_cache`, for example
            // `/data/user/0/<pkg>/files/draratix_cache`.
            DiskLruCache.open(File(context.filesDir.path + File.separator + "draratix_cache"))
        } catch (e: IOException) {
            DraraTixLog.e("Unable to create DiskLruCache", e)
            // A failed open leaves diskCache null, so isInitialized reports false and every
            // operation returns its empty result.
            null
        }
        if (diskCache != null) {
            DraraTixLog.d("DiskLRUCache created successfully")
        }
    }

    /**
     * Gets the file path of the asset/url response cached by this disk cache.
     *
     * @param context A context.
     * @param requestedUrl The requestedUrl of the content from the server.
     * @return File path to the cached asset, or an empty string.
     */
    suspend fun getFromDiskCache(context: Context, requestedUrl: String): String {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                getFilePath(this@DiskLruCacheHelper, context, requestedUrl)
            }
        }
    }

    @Synchronized
    private suspend fun isInitialized(): Boolean = withContext(Dispatchers.IO) {
        // The cache counts as closed when it is missing or its journal writer is gone.
        !(diskCache?.let {
            synchronized(it) {
                it.journalWriter == null
            }
        } ?: true)
    }

    @Synchronized
    suspend fun clearAllCache(): Boolean {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                // Nothing is cleared when the cache is not open. Opening it here lets a later call
                // succeed, but this call reports false.
                if (!isInitialized()) {
                    initialize()
                    return@withContext false
                }
                try {
                    diskCache?.let {
                        // Locks on the cache instance, the same lock isInitialized takes when it
                        // reads journalWriter.
                        synchronized(it) {
                            it.evictAll()
                            it.trimToSize()
                            it.journalWriter.flush()
                        }
                    }

                    // Closes the cache before deleting its directory contents so the journal is no
                    // longer written while files are removed.
                    diskCache?.let {
                        it.close()
                        it.directory.deleteContents()
                    }

                    diskCache?.close()

                    DraraTixLog.d("DiskLRUCache cleared")
                    // Reopens an empty cache in the same directory so later calls find it
                    // initialized.
                    initialize()
                    return@withContext true
                } catch (e: IOException) {
                    DraraTixLog.e("Exception clearing DiskLruCache", e)
                    // Reopens even after a failed clear, so the helper is not left with a closed
                    // cache.
                    initialize()
                    return@withContext false
                }
            }
        }
    }

    /**
     * Stores an asset or url response in the DiskLruCache
     *
     * @param requestedUrl The requestedUrl of the content from the server, which will be used as the ID or key of the
     * cached asset.
     * @param inputStream The input stream of the asset to be stored in the cache.
     * @return true if file stored successfully, false if operation fails.
     */
    @Synchronized
    suspend fun putToDiskCache(requestedUrl: String, inputStream: InputStream): Boolean {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                if (!isInitialized()) {
                    // The caller hands over the stream, so it is closed here too when nothing is
                    // written.
                    inputStream.close()
                    return@withContext false
                }
                inputStream.use {
                    var editor: DiskLruCache.Editor? = null
                    val completed = try {
                        // edit may return null for this key. The elvis below then returns false
                        // without writing, and `use` still closes the stream.
                        diskCache?.edit(requestedUrl)?.let {
                            editor = it
                            val outputStream = BufferedOutputStream(it.newOutputStream())
                            outputStream.use { bos ->
                                val buffer = ByteArray(1024 * 8)
                                var byte = inputStream.read(buffer)
                                // Stops at end of stream (read returns -1) or when the coroutine
                                // is cancelled. Bytes already copied stay in the editor either
                                // way.
                                while (byte >= 0 && isActive) { // Checking if the coroutine was canceled
                                    bos.write(buffer, 0, byte)
                                    byte = inputStream.read(buffer)
                                }
                                // This becomes `completed`: false means the copy was cut short by
                                // cancellation. The editor is still committed below, so the false
                                // result only reports the cancellation.
                                coroutineContext.isActive
                            }
                        } ?: return@withContext false
                    } catch (e: Exception) {
                        DraraTixLog.e("Unable to finish writing to DiskLruCache with exception: ${e.message}")
                        try {
                            editor?.commit()
                            if (editor?.hasErrors == true) {
                                DraraTixLog.e("There was an error during writing to the disk. key: $requestedUrl")
                            }
                        } catch (ex: Exception) {
                            DraraTixLog.e("Unable to put to DiskLruCache with exception: ${ex.message}")
                            try {
                                editor?.abort()
                            } catch (_: IOException) {
                            }
                            return@withContext false
                        }
                        return@withContext false
                    } catch (t: Throwable) {
                        try {
                            editor?.commit()
                            if (editor?.hasErrors == true) {
                                DraraTixLog.e("There was an error during writing to the disk. key: $requestedUrl")
                                return@withContext false
                            }
                        } catch (ex: Exception) {
                            DraraTixLog.e("Unable to put to DiskLruCache with exception: ${ex.message}")
                            try {
                                editor?.abort()
                            } catch (_: IOException) {
                            }
                            return@withContext false
                        }
                        throw t
                    }
                    editor?.commit()
                    if (editor?.hasErrors == true) {
                        DraraTixLog.e("There was an error during writing to the disk. key: $requestedUrl")
                        return@withContext false
                    }
                    return@withContext completed // Whether the coroutine was still active after copying
                }
            }
        }
    }

    /**
     * Removes the asset or url response from the DiskLruCache.
     *
     * @param requestedUrl The requestedUrl of the content from the server, which will be used as the ID or key of the
     * cached asset.
     * @return True if the key is present in the cache, false if not.
     */
    @Synchronized
    suspend fun removeFromDiskCache(requestedUrl: String): Boolean {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                if (!isInitialized()) {
                    return@withContext false
                }
                var result = false
                try {
                    // A null cache or a missing key gives false. An IOException is logged and also
                    // gives false.
                    result = diskCache?.remove(requestedUrl) ?: false
                } catch (e: IOException) {
                    DraraTixLog.e("Exception removing $requestedUrl from disk cache", e)
                }
                return@withContext result
            }
        }
    }

    /**
     * Returns whether or not an the cache has an entry for the key.
     *
     * @param requestedUrl The requestedUrl of the content from the server, which will be used as the ID or key of the
     * cached asset.
     * @return True if the key is present in the cache, false if not.
     */
    @Synchronized
    suspend fun containsKeyDiskCache(requestedUrl: String): Boolean {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                if (!isInitialized()) {
                    return@withContext false
                }
                val snapshot = try {
                    // Any exception from the lookup is treated as the key being absent.
                    diskCache?.get(requestedUrl)
                } catch (e: Exception) {
                    DraraTixLog.e("Failed to get from DiskLruCache: ${e.message}")
                    return@withContext false
                }
                val containsKey = snapshot != null
                // Only existence matters, so the snapshot is closed at once to release its
                // streams.
                snapshot?.close()
                return@withContext containsKey
            }
        }
    }

    /**
     * Returns the length for a given key.
     *
     * @param requestedUrl The request URL used as the key.
     * @return The length of the data entry associated with a key if found, 0 otherwise.
     */
    @Synchronized
    suspend fun getLength(requestedUrl: String): Long {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                if (!isInitialized()) {
                    return@withContext 0L
                }
                var length = 0L

                // We must close the snapshot.
                var snapshot: DiskLruCache.Snapshot? = null
                try {
                    // A failed lookup is logged and leaves snapshot null, so 0 is returned.
                    snapshot = diskCache?.get(requestedUrl)
                } catch (e: Exception) {
                    DraraTixLog.e("Failed to get key, $requestedUrl, from DiskLruCache", e)
                }

                snapshot?.let {
                    snapshot.use {
                        // Index 0 is the only value this helper writes per key, so its length is
                        // the size of the stored asset.
                        length = snapshot.getLength(0)
                    }
                }

                return@withContext length
            }
        }
    }
}
