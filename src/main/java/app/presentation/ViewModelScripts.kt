package app.presentation

fun buildBindScript(function: String?, placementName: String): String =
    "$function('$placementName');"

fun buildBindWebViewScript(
    placementName: String,
    baseAdIdentifier: String,
    trackerId: String?
): String {
    // A missing or blank tracker id is passed to JS as undefined
    val trackerJs = trackerId
        ?.takeUnless { it.isBlank() }
        ?.let { "'$it'" } ?: "undefined"
    // For example, ("p", "b", " ") gives bindWebView('p', 'b', undefined);
    return "HYPRPresentationController.bindWebView('$placementName', '$baseAdIdentifier', $trackerJs);"
}
