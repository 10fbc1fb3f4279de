/*
 * Copies a dataset ID, endpoint and access key from a parameter map into a private shared
 * preferences file, then runs a settings behavior check.
 */
package app.jalrinia

import android.content.Context
import com.facebook.internal.f0_2
import java.util.HashMap
import unnamed.SdkRuntime.Behavior
import unnamed.SdkRuntime.Settings

object JalriNiaCredentials {
    private val TAG = JalriNiaCredentials::class.java.canonicalName
    private var initialized = false

    fun saveCredentials(parameters: HashMap<String, Any>) {
        // If no preferences object comes back, the method returns and nothing is saved.
        val preferences = Settings.applicationContext().getSharedPreferences(
            "com.facebook.sdk.JalriNiaSavedCredentials",
            Context.MODE_PRIVATE
        ) ?: return

        val datasetID = parameters["dataset_id"]
        val endpoint = parameters["endpoint"]
        val accessKey = parameters["access_key"]

        // Every key must be present and non-null; otherwise nothing is written and the behavior
        // check is skipped.
        if (datasetID != null && endpoint != null && accessKey != null) {
            preferences.edit().apply {
                // Values are stored through toString, so a numeric dataset_id of 42 is saved as
                // "42".
                putString("dataset_id", datasetID.toString())
                putString("endpoint", endpoint.toString())
                putString("access_key", accessKey.toString())
                apply()
            }
            f0_2.d
            Settings.checkBehavior(Behavior.APP_EVENTS)
        }
    }
}
