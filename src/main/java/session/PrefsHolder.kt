/*
 * Wraps one private SharedPreferences file with single-key writers that apply asynchronously. The
 * no-argument constructor takes its context from Controller.instance, so that must be ready first.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import com.velvera.cityrush.controller.Controller

class PrefsHolder {

    val prefs: SharedPreferences
    /**
     * The same object as prefs, exposed under a second name.
     */
    val preferences: SharedPreferences get() = prefs

    constructor() {
        prefs =
            Controller.instance.getSharedPreferences("com.velvera.cityrush", Context.MODE_PRIVATE)
    }

    constructor(context: Context) {
        prefs = context.getSharedPreferences("com.velvera.cityrush", Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Aliases that delegate unchanged to the methods above.
     */
    fun putString2(key: String, value: String?) = putString(key, value)
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)
    fun remove2(key: String) = remove(key)

    companion object{
        // Shared instance that SessionStore creates on first use; null until then.
        var instance: PrefsHolder? =null
    }
}
