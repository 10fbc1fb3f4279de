package storage

import session.PrefsHolder

/**
 * The game map's name for the app's shared preferences holder.
 */
typealias LocalStorage = PrefsHolder

fun LocalStorage.save(key: String, value: Boolean) = putBoolean(key, value)
