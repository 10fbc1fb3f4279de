/*
 * Keeps one OkHttpClient in the companion, shared by all holder instances.
 */
package survey

import okhttp3.OkHttpClient

internal class HttpClientHolder {

    companion object {
        internal val httpClient = OkHttpClient()
    }
}
