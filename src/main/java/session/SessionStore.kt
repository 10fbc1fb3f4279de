/*
 * Keeps the signed-in user in memory and mirrors it and other settings as Gson JSON in shared
 * preferences. Each method creates the shared PrefsHolder on first use. getUser reads preferences
 * only while the in-memory user is null.
 */
package session

import com.velvera.cityrush.model.AppConfig
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.UserConfig
import com.google.gson.Gson

object SessionStore {

    var currentUser: User? = null
    /**
     * cachedUser and user read and write the same backing field without touching preferences.
     */
    var cachedUser: User?
        get() = currentUser
        set(value) { currentUser = value }
    @get:JvmName("sessionUser")
    var user: User?
        get() = currentUser
        set(value) { currentUser = value }

    fun currentUser(): User? = getUser()

    fun getUser(): User? {
        if (currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance!!
            // The result is reused only when non-null, since the null check repeats this read on
            // the next call.
            currentUser = gson.fromJson(
                prefsHolder.prefs.getString("user_details", ""),
                User::class.java
            )
        }
        return currentUser
    }

    fun getAppConfig() : AppConfig? {
        val gson = Gson()
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance!!
        // This value is not cached, so every call parses the stored string again.
        val appConfig = gson.fromJson(prefsHolder.prefs.getString("app_config", ""), AppConfig::class.java)
        return appConfig
    }

    fun saveUser(user: User?) {
        // Memory is updated before the asynchronous write, so getUser sees the new user at once.
        currentUser = user
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance!!
        val gson = Gson()
        val jsonString = gson.toJson(user)
        prefsHolder.putString("user_details", jsonString)
    }

    fun saveUserConfig(config: UserConfig?) {
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance!!
        val gson = Gson()
        val jsonString = gson.toJson(config)
        prefsHolder.putString("user_config", jsonString)
    }

}
