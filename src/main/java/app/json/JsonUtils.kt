package app.json

import org.json.JSONObject

// Copies every key of srcJson into this object, overwriting existing values.
fun JSONObject.mergeJson(srcJson: JSONObject?) {
    // A null or empty source returns early and leaves this object unchanged.
    if (srcJson == null || srcJson.length() <= 0) {
        return
    }

    val iterator = srcJson.keys()

    while (iterator.hasNext()) {
        val key = iterator.next()

        put(key, srcJson.get(key))
    }
}
