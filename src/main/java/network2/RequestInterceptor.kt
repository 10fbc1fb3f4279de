package network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The payments client's last interceptor, one per client (InterceptorFactory). The tree does not
 * say what it adds beyond the headers of HeaderInterceptor, so the request goes on as it is.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
