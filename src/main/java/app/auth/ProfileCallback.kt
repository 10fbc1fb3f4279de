package app.auth

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.velvera.cityrush.model.User
import org.json.JSONObject

/**
 * Turns the Graph "me" answer of a Facebook login into the social user: 200 with the user, or 400
 * when Graph gave no profile.
 */
class ProfileCallback(private val loginResult: LoginResult) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        if (obj == null || !obj.has("id")) {
            AuthManager.authCallback?.onAuthCallbackListeners(400, User.LOGIN_FACEBOOK, null)
            return
        }
        val user = User().apply {
            externalUserID = obj.optString("id")
            externalAuthToken = loginResult.accessToken.token
            email = obj.optString("email")
            name = listOf(obj.optString("first_name"), obj.optString("last_name")).filter { it.isNotEmpty() }.joinToString(" ")
            loginType = User.LOGIN_FACEBOOK
        }
        AuthManager.authCallback?.onAuthCallbackListeners(200, User.LOGIN_FACEBOOK, user)
    }
}
