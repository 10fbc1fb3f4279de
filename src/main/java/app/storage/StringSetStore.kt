package app.storage

import android.content.SharedPreferences

/**
 * A set of strings kept in preferences under key as one string, each entry followed by separator.
 */
class StringSetStore(val prefs: SharedPreferences, val key: String, val separator: String) {
    val values: MutableSet<String> = LinkedHashSet(
        prefs.getString(key, "").orEmpty().split(separator).filter { it.isNotEmpty() }
    )
}
