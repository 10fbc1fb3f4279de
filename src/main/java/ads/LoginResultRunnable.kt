/*
 * Branch 0 passes three values to s2_2.a. Any other switchId completes a custom-tab login by
 * handing the bundle and the login request to the handler.
 */
package ads

import android.os.Bundle
import com.chartboost.sdk.impl.r5_2
import com.chartboost.sdk.impl.s2_2
import com.chartboost.sdk.impl.s5_2
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

class LoginResultRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val switchId: Int,
    @JvmField val third: Any?
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> s2_2.a(first as s2_2, second as r5_2, third as s5_2)
            else -> {
                val handler = first as CustomTabLoginMethodHandler
                val request = second as LoginClient.Request;
                val bundle = third as Bundle;
                try {
                    // p receives the bundle on success. If k or the first p call throws
                    // FacebookException, p is called with a null bundle and that exception.
                    handler.k(bundle, request);
                    handler.p(request, bundle, null);
                } catch (fbe: FacebookException) {
                    handler.p(request, null, fbe);
                }
            }
        }
    }
}
