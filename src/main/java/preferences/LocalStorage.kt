/*
 * Exposes a string key-value store backed by a private SharedPreferences file to JavaScript, which
 * can reach it as soon as the object is built.
 */
package preferences

import android.content.Context

import com.draratix.android.sdk.annotation.RetainMethodSignature

import scripting.JsEngine

class LocalStorage(context: Context, jsEngine: JsEngine) {
    private val preferences by lazy {
        context.getSharedPreferences("draratix_prefs_internal", Context.MODE_PRIVATE)
    }
    init {
        jsEngine.exposeObject(this, "draraTixLocalStorage")
    }

    @RetainMethodSignature
    fun getItem(key: String): String? = preferences.getString(key, key.takeIf {
        it == "ad_id_opted_out"
    }?.let {
        "false"
    })

    @RetainMethodSignature
    fun setItem(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
