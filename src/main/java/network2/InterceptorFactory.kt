/*
 * A shared function object that creates a new RequestInterceptor per call.
 */
package network2

class InterceptorFactory : () -> RequestInterceptor {
    companion object {
        val instance = InterceptorFactory()
    }


    override operator fun invoke() = RequestInterceptor()
}
