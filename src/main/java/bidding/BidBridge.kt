/*
 * Turns bid calls into JavaScript source, runs it through the held evaluator against a global
 * controller object, and casts the evaluated result to Boolean or String.
 */
package bidding

import scripting.JsEvaluator
import scripting.QuickJsEngine

class BidBridge(bridge: QuickJsEngine) : BiddingController {

    val bridge: JsEvaluator = bridge

    override fun loadBid(
        placementName: String,
        bidResponseData: String
    ): Boolean {
        return bridge.evaluate(
            "HYPRBiddingController.loadBid('${escapeJs(placementName)}', '${escapeJs(bidResponseData)}');"
        ) as Boolean
    }

    private fun escapeJs(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c < ' ' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun getSessionToken(): String {
        return bridge.evaluate("HYPRBiddingController.getSessionToken();") as String
    }

}
