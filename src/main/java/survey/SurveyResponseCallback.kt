/*
 * Handles the survey fetch response. A network failure only prints a stack trace. A non-success
 * status throws IOException inside use, so the response is still closed. A present body is parsed
 * into SurveyModel with Gson, and any JsonSyntaxException goes to the error listener.
 */
package survey

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import survey2.SurveyModel

class SurveyResponseCallback(private val errorListener: SurveyErrorListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!response.isSuccessful) {
                throw IOException("Unexpected code $response")
            }
            response.body?.let { responseBody ->
                //try to parse JSON, otherwise return error
                try {
                    val surveyModel = Gson().fromJson(responseBody.string(), SurveyModel::class.java)
                } catch (e: JsonSyntaxException) {
                    errorListener.onError(e)
                }
            }
        }
    }
}
