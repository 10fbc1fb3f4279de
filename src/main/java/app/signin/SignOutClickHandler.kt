/*
 * Combines three callbacks: construct returns a new empty LinkedTreeMap on each call, either alert
 * button signs out through AuthManager, and createLazy simply wraps lazy.
 */
package app.signin

import app.auth.AuthManager
import listener.AlertCallback
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

internal class SignOutClickHandler() : InfoConsumer, ObjectConstructor<Any>,
    AlertCallback {
    companion object {
        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }
    }

    override fun construct(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    override fun onButtonClick(positive: Boolean) {
        AuthManager.oneTapClient.signOut()
    }
}
