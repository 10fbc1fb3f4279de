/*
 * Runs one of three tasks chosen by an integer code, casting the payload to the type that task
 * needs. A payload of the wrong type throws ClassCastException.
 */
package app.game.view

import app.storage.StringSetStore
import com.mobilefuse.sdk.omid.viewtree.ViewTreeInspector

internal class MultiTaskRunnable(
    private val payload: Any,
    private val task: Int,
): Runnable {
    override fun run() {
        when (task) {
            // Code 0 clears the road cost dialog with zero coordinates, a null world and false.
            0 -> (payload as WorldView).roadAdapter?.onShowCostDialog(0F, 0F, null, false)
            1 -> {
                val store = payload as StringSetStore
                // The lock on the value set stops it from changing while it is joined. commit()
                // then writes the preferences synchronously.
                synchronized (store.values) {
                    // Each value is followed by the separator, so values a and b with separator
                    // ";" are stored as "a;b;".
                    store.prefs.edit()
                        .putString(
                            store.key,
                            store.values.joinToString("") { it + store.separator }
                        )
                        .commit()
                }
            }
            else -> ViewTreeInspector.a(payload as ViewTreeInspector)
        }
    }
}
