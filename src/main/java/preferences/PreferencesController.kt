/*
 * Lets JavaScript read typed values from the app's default SharedPreferences and subscribe to
 * changes. Construction exposes the object to the engine and launches its registration as a change
 * listener. monitorSharedValue records which JS object to notify per key.
 * onSharedPreferenceChanged turns the new value into JSON and evaluates that object's
 * onValueChanged callback on a coroutine.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.assert_.DefaultThreadAssert
import com.draratix.android.sdk.assert_.ThreadAssert

import scripting.JsEngine
import scripting.JsEvaluator

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.internal.ContextScope

import org.json.JSONObject

/**
 * A bridge that lets JavaScript read values from the default SharedPreferences and be notified
 * when monitored values change.
 */
class PreferencesController(
    context: Context,
    jsEngine: JsEngine,
    scope: ContextScope,
    assert: DefaultThreadAssert
) : SharedDataBridge, SharedPreferences.OnSharedPreferenceChangeListener, CoroutineScope {
    private val jsEvaluator: JsEvaluator = jsEngine

    private val threadAssert: ThreadAssert = assert

    /**
     * Every launch in this class runs in this named scope, because coroutineContext below forwards
     * to it.
     */
    private val scope: CoroutineScope = scope + CoroutineName("PreferencesController")

    private val _preferences by lazy {
        context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context),
            Context.MODE_PRIVATE
        )
    }

    val preferences: SharedPreferences
        get() = _preferences

    // Maps a preference key to the JS listener object notified on change
    private val listeners = HashMap<String, String>()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        jsEngine.exposeObject(this, "HYPRSharedDataController")
        launch(Dispatchers.b) {
            // Changes made before this launched block runs are not reported.
            preferences.registerOnSharedPreferenceChangeListener(this@PreferencesController)
        }
    }

    @RetainMethodSignature
    override fun getSharedValue(key: String) =
        JSONObject().apply {
            // The stored value's runtime type picks the typed getter. An absent key or any other
            // type yields null, and put with null removes the entry, so the result is then "{}".
            val value: Any? = when (preferences.all[key]) {
                is String -> preferences.getString(key, "")
                is Int -> preferences.getInt(key, 0)
                is Boolean -> preferences.getBoolean(key, false)
                is Long -> preferences.getLong(key, 0)
                is Float -> preferences.getFloat(key, 0f)
                else -> null
            }

            put("value", value)
        }.toString()

    @RetainMethodSignature
    override fun monitorSharedValue(listener: String, key: String) {
        // Each key holds one listener, so a later call for the same key replaces the earlier
        // listener.
        listeners[key] = listener
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Unmonitored keys are ignored, and a null key never matches because only non-null keys
        // are stored.
        if (listeners.containsKey(key) && sharedPreferences != null) {
            val value = sharedPreferences.all[key]

            val jsonValue = JSONObject().apply {
                put("key", key)
                put("value", value)
            }.toString()

            // For listener "cb", key "k" and value 1 this evaluates
            // cb.onValueChanged({"key":"k","value":1});.
            launch {
                jsEvaluator.evaluateAsync("${listeners[key]}.onValueChanged($jsonValue);")
            }
        }
    }
}
