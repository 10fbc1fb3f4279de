package app.media

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog

/**
 * CacheJournalWriteTask : Writes the [CacheJournal] with [journalContent] to disk.
 *
 * @constructor Create Cache Journal Write Task
 */
class CacheJournalWriteTask(
        private val context: Context,
        private val journal: CacheJournal,
        private val journalContent: String
) {
    /**
     * Write cache journal to storage.
     *
     * @return True if request is successful, otherwise false.
     */
    fun writeCacheJournalToStorage(): Boolean {
        try {
            // MODE_PRIVATE truncates the file, so every write replaces the whole journal. use
            // closes the stream even if the write throws.
            context.openFileOutput(journal.fileName, Context.MODE_PRIVATE).use {
                it.write(journalContent.toByteArray())
            }
        } catch (e: Exception) {
            DraraTixLog.d("Exception writing cache journal to disk")
            return false
        }

        return true
    }
}
