/*
 * Defines the outcome of an offer completion request: success or coded failure.
 */
package analytics

sealed class CompletionResult {
    object Success : CompletionResult()
    class Failure(val code: Int, val message: String) :
        CompletionResult()
}
