/*
 * Copies a social-login user's profile onto the session user and posts the result as the
 * enrollment API response.
 */
package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.model.User
import com.google.gson.Gson
import session.PrefsHolder
import session.SessionStore

class SocialLoginSyncAction(private val user: User, private val viewModel: UserEnrollmentViewModel) {
    fun execute() {
        // When no session user is cached, one is restored from the "user_details" JSON in
        // preferences, and the PrefsHolder singleton is created first if it is missing.
        if (SessionStore.currentUser == null) {
            val g = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            SessionStore.currentUser = g.fromJson(
                prefsHolder.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        val userLocal: User? = SessionStore.currentUser
        // Name, external ID, auth token, email and login type from the social user replace the
        // session user's values; each step is skipped if no user was restored.
        userLocal?.name = user.name
        userLocal?.externalUserID = user.externalUserID
        userLocal?.externalAuthToken = user.externalAuthToken
        userLocal?.email = user.email
        userLocal?.loginType = user.loginType
        viewModel.userApiResponse.postValue(userLocal!!)
    }
}
