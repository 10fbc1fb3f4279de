/*
 * Two outcomes of a core script update: the new script text, or nothing.
 */
package initialization

sealed class CoreUpdateResult {
    class Updated(val newCoreJS: String) : CoreUpdateResult()
    class NoUpdate : CoreUpdateResult()
}
