/*
 * Pairs a list of URL strings with an optional screenshot string.
 */
package survey2

data class SupportModel(val urls: List<String>,
                               val screenshot: String?)
