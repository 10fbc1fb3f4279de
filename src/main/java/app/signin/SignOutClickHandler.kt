package app.signin

import app.auth.AuthManager
import listener.AlertCallback
import com.google.gson.internal.u
import com.google.gson.internal.v

internal class SignOutClickHandler() : InfoConsumer, v<Any>,
    AlertCallback {
    companion object {
        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }
    }

    override fun construct(): Any {
        return u<Any, Any>()
    }

    override fun onButtonClick(positive: Boolean) {
        // Signs out whichever button was pressed, because positive is never checked.
        AuthManager.oneTapClient.signOut()
    }
}
