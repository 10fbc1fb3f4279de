/*
 * Holds footer display settings and builds them from a JSON object. Parser reads up to two entries
 * of the images array, each wrapping an image object. It returns EMPTY, which hides the text, when
 * the input is null.
 */
package footer

import app.media.getStringOrNull
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

data class FooterUIModel(
    val title: String? = null,
    var backgroundColor: String? = null,
    val minHeight: Int = 0,
    val image1: StickyHeaderUtils? = null,
    val image2: StickyHeaderUtils? = null,
    val ignoreText: Boolean = false
) : Serializable {

    companion object  {
        /**
         * With ignoreText true and no first image, FooterPresenter computes the footer as having
         * no content.
         */
        val EMPTY = FooterUIModel(ignoreText = true)
    }

    object Parser {
        @Throws(JSONException::class)
        fun parse(jsonObject: JSONObject?): FooterUIModel {
            if (jsonObject == null) return EMPTY
            var stickyHeaderUtils: StickyHeaderUtils? = null
            var stickyHeaderUtils2: StickyHeaderUtils? = null
            if (jsonObject.has("images")) {
                val images = jsonObject.getJSONArray("images")
                if (images.length() > 0) {
                    // A first entry that is not a JSONObject throws ClassCastException rather than
                    // JSONException, and a missing portrait_url throws JSONException from
                    // getString.
                    val stickyHeaderJSON = (images.get(0) as JSONObject).optJSONObject("image")
                    stickyHeaderUtils = if (stickyHeaderJSON != null) {
                        StickyHeaderUtils(
                            stickyHeaderJSON.getString("portrait_url"),
                            stickyHeaderJSON.optInt("height", 15),
                            stickyHeaderJSON.optInt("width", 15),
                            getStringOrNull(stickyHeaderJSON, "link")
                        )
                    } else {
                        null
                    }
                }
                if (images.length() > 1) {
                    val stickyHeaderJSON = (images.get(1) as JSONObject).optJSONObject("image")
                    if (stickyHeaderJSON != null) {
                        stickyHeaderUtils2 = StickyHeaderUtils(
                            stickyHeaderJSON.getString("portrait_url"),
                            stickyHeaderJSON.optInt("height", 15),
                            stickyHeaderJSON.optInt("width", 15),
                            getStringOrNull(stickyHeaderJSON, "link")
                        )
                    }
                }
            }
            // optString gives an empty string rather than null for missing keys, so title and
            // backgroundColor are non-null here. min_height defaults to 51, and ignoreText stays
            // false.
            return FooterUIModel(
                jsonObject.optString("text"),
                jsonObject.optString("background_color"),
                jsonObject.optInt("min_height", 51),
                stickyHeaderUtils,
                stickyHeaderUtils2
            )
        }
    }
}
