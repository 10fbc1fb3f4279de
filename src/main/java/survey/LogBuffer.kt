/*
 * Singleton object holding one shared, untyped, mutable list of log entries.
 */
package survey

object LogBuffer {
    val log = ArrayList<Any?>()
}
