package ads.applovin

/** Forwards each response to [callback]. */
internal class CallbackAdapter(val callback: (ImpressionResponse) -> Unit) : (ImpressionResponse) -> Unit {
    /**
     * Passes the response through unchanged, adding no handling.
     */
    override fun invoke(responseBody: ImpressionResponse) {
        callback(responseBody)
    }
}
