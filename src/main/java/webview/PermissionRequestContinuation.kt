package webview

import android.webkit.PermissionRequest

/**
 * Handles a permission request from the web content.
 *
 * Steps:
 * 1) Store the request in a map keyed by lifecycleState (used as the permission id).
 * 2) Deliver a "permissionRequest" event with the requested resources and the id.
 * 3) Increment lifecycleState so the next request has a fresh id.
 */
internal suspend fun WebViewPresenter2.onPermissionRequest(request: PermissionRequest) {
    val id = lifecycleState
    // Stored before dispatch, so the entry exists by the time its id reaches the web side.
    pendingPermissions[id] = request

    val payload = mapOf(
        "permissions" to request.resources,
        "permissionId" to id
    )
    bridge.dispatch("permissionRequest", payload)

    // Bump the id for the next potential request
    lifecycleState++
}
