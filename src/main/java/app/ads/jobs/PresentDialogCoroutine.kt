/*
 * Parses a JSON dialog description into an AlertDialogModel and passes it, along with the activity
 * b_4, to controller.z.a, unless that activity is finishing. The title is read from "title", the
 * body from "message", and each entry of "buttons" becomes a button built from its "name" and
 * "script".
 */
package app.ads.jobs

import app.adcache.AlertDialogModel
import app.media.getStringOrNull
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.utility.DraraTixLog
import org.json.JSONException
import org.json.JSONObject

class PresentDialogCoroutine (
    private val controller: DraraTixBaseViewController,
    private val json: String
) {
    suspend fun run() {
        DraraTixLog.d("presentDialog")
        val model = try {
            val dialogObject = JSONObject(json)
            val title = dialogObject.getStringOrNull("title")
            val body = dialogObject.getStringOrNull("message")
            // optJSONArray gives null when "buttons" is missing or is not an array, so the model
            // then gets null options instead of an empty list.
            val optionsArray = dialogObject.optJSONArray("buttons")?.let { buttonsArray ->
                val resultArray = arrayListOf<AlertDialogModel.Button>()
                for (i in 0 until buttonsArray.length()) {
                    // If an entry is not an object, this throws a JSONException, and the catch
                    // below drops the whole dialog.
                    val button = buttonsArray.getJSONObject(i)
                    val localTitle = button.getStringOrNull("name")
                    val onClick = button.getStringOrNull("script")
                    resultArray.add(AlertDialogModel.Button(localTitle, onClick))
                }
                resultArray
            }
            AlertDialogModel(title, body, optionsArray)
        } catch (jsonException: JSONException) {
            DraraTixLog.e(jsonException.message)
            return
        }

        if (!controller.b_4.isFinishing()) {
            controller.z.a(controller.b_4, model)
        }
    }
}
