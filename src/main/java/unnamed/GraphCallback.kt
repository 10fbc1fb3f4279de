package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse

/**
 * Hands a Graph response's JSON object to a JSON-object callback, as a "me" request does.
 */
class GraphCallback(private val callback: GraphRequest.GraphJSONObjectCallback) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        callback.onCompleted(response.jsonObject, response)
    }
}
