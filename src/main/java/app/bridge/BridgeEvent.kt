/*
 * A closed set of bridge events, each built on Event with its id string as the identifier.
 */
package app.bridge

import app.event.Event

/**
 * Because the class is sealed, a when over BridgeEvent can cover every case below without an else
 * branch.
 */
sealed class BridgeEvent(identifier: String) : Event(identifier) {
    /**
     * Data class: two events are equal when every constructor field matches, including id.
     */
    data class PresentationStateChange(
        val id: String,
        val from: String,
        val to: String,
        val url: String
    ) : BridgeEvent(id)

    data class CloseBrowser(val id: String) : BridgeEvent(id)

    data class PresentBrowserView(val id: String) : BridgeEvent(id)

    data class ShowCalendarEvent(val id: String, val data: String) : BridgeEvent(id)

    data class DisplayErrorEvent(val id: String, val message: String) : BridgeEvent(id)

    data class CaptureImage(val id: String) : BridgeEvent(id)

    data class StorePictureEvent(val id: String, val url: String) : BridgeEvent(id)

    /**
     * Carries a list of permission strings together with a numeric permissionId.
     */
    data class OnPermissionRequest(
        val id: String,
        val permission: List<String>,
        val permissionId: Int
    ) : BridgeEvent(id)

    data class OpenShareSheet(val id: String, val data: String) : BridgeEvent(id)

    data class AppJSEvent(val id: String, val method: String, val args: String) : BridgeEvent(id)

    /**
     * Holds back and forward availability flags plus a title.
     */
    data class NavigationUIEvent(
        val id: String,
        val enableBack: Boolean,
        val enableForward: Boolean,
        val title: String
    ) : BridgeEvent(id)

    /**
     * A singleton with no payload, so every NoneEvent reference is the same instance.
     */
    object NoneEvent : BridgeEvent("")
}
