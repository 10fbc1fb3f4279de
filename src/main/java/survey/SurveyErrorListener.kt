/*
 * Callback that receives a JSON parse failure raised during survey handling.
 */
package survey

import com.google.gson.JsonSyntaxException

interface SurveyErrorListener {

    fun onError(e: JsonSyntaxException)
}
