package app.info

/**
 * A source of the app's descriptive info (name and version pairs).
 */
interface InfoSource {
    fun getInfo(): String
}
