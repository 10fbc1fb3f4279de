/*
 * Base event type carrying an identifier; InvalidEvent reports failed parsing.
 */
package app.event

open class Event(val identifier: String) {
    data class InvalidEvent(val id: String, val error: String) : Event(id)
}
