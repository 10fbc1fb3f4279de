/*
 * Outcomes of initialization: core update URL and version, placements JSON, error, or rejection.
 */
package initialization

sealed class InitializationResult {
    class CoreUpdate(val coreJSURL: String, val version: Int) : InitializationResult()
    class Success(val placementJSON: String) : InitializationResult()
    class Error(error: String) : InitializationResult()
    object Rejected : InitializationResult()
}
