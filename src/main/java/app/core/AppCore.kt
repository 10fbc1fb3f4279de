package app.core

/**
 * The app-wide core component; its key names what it persists.
 */
interface AppCore {
    fun getKey(): String
}
