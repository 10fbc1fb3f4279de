package app.auth

import android.os.Bundle
import android.util.Log
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.velvera.cityrush.R
import com.velvera.cityrush.dialog.DialogHelper
import unnamed.BaseBuilder
import unnamed.GraphCallback

class FacebookLoginCallback : BaseBuilder {
    /**
     * Shows the SDK's exception message in a dialog with no listeners, hosted on
     * AuthManager.activity, which must already be set.
     */
    override fun onError(exception: FacebookException) {
        DialogHelper().setTitle(AuthManager.activity.getString(R.string.unexpected_error))
            .setMessage(exception.message).setListeners(null).show(AuthManager.activity)
    }

    override fun onCancel() {
        // A cancelled login only logs; no callback or dialog follows.
        Log.e("cancelled", "checkout facebook app credentials")
    }

    override fun onSuccess(success: Any?) {

        // Throws ClassCastException if success is not a LoginResult.
        facebookGraphRequest(success as LoginResult)

    }

    /**
     * Asks the Graph API "me" endpoint for id, email, first and last name using the login's access
     * token. The response arrives asynchronously through GraphCallback wrapping a ProfileCallback
     * that keeps the LoginResult. The fields go in through request.parameters because the
     * constructor is given null.
     */
    private fun facebookGraphRequest(loginResult: LoginResult){

        val parameters = Bundle()
        parameters.putString("fields", "id,email,first_name,last_name")

        val request = GraphRequest(
            loginResult.accessToken,
            "me",
            null,
            null,
            GraphCallback(ProfileCallback(loginResult))
        )
        request.parameters = parameters
        // Returns at once; this method produces no result of its own.
        request.executeAsync()
    }
}
