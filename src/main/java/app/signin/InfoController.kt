package app.signin

import android.content.Context
import app.info.InfoSource

/**
 * Collects the info of its source under the given key for its consumers; the source is resolved
 * only when the info is first read.
 */
class InfoController(
    private val context: Context,
    private val key: String,
    private val consumers: Set<InfoConsumer>,
    private val source: () -> InfoSource
) {
    val info: String by lazy { key + ":" + source().getInfo() }
}
