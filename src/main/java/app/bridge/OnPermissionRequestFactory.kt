/*
 * Singleton function object that wraps an id, a permission list and a numeric permission id in an
 * OnPermissionRequest event.
 */
package app.bridge

object OnPermissionRequestFactory: (String, List<String>, Int) -> BridgeEvent {
    override fun invoke(id: String, permissionList: List<String>, permissionId: Int): BridgeEvent {
        return BridgeEvent.OnPermissionRequest(id, permissionList, permissionId)
    }
}
