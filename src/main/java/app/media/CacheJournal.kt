package app.media

import analytics.ClientErrorController
import analytics.ErrorReporter

/**
 * CacheJournal
 *
 * @property fileName Name of the CacheJournal file
 * @property errorController ClientErrorController for error reporting
 * @constructor Create empty Cache journal
 */
internal class CacheJournal(val fileName: String, clientErrorController: ClientErrorController) : JournalItem {
    /**
     * Callers see the controller only through the ErrorReporter type that JournalItem requires.
     */
    override val errorController: ErrorReporter = clientErrorController
}
