/*
 * Holds the styling and text for a web-traffic header and builds it from a JSON object or from
 * built-in defaults. Parser.fromJson is the only factory shown: with a non-null object it reads
 * every field from fixed keys, and with null it returns the hard-coded default instance. The data
 * class is Serializable, so one instance can be passed across components and read by a presenter.
 */
package app.draratix.header

import app.json.getStringOrNull

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * Immutable header settings. Every field except spinnerColor is non-null, so a parsed instance
 * always has all of them; colours are kept as plain strings and text fields may hold inline font
 * markup.
 */
internal data class WebTrafficHeader(
    val bgColor: String,
    val titleText: String,
    val nextButtonText: String,
    val finishButtonText: String,
    val countDownText: String,
    val finishButtonMinWidth: Int,
    val finishButtonMinHeight: Int,
    val nextButtonMinWidth: Int,
    val nextButtonMinHeight: Int,
    val nextButtonColor: String,
    val finishButtonColor: String,
    val pageIndicatorColor: String,
    val pageIndicatorSelectedColor: String,
    val minimumHeaderHeight: Int,
    val closeButtonColor: String,
    val chevronColor: String,
    val spinnerColor: String?
) : Serializable {

    /**
     * Named companion, so callers can write WebTrafficHeader.Parser.fromJson as well as
     * WebTrafficHeader.fromJson.
     */
    companion object Parser {

        /**
         * Each getString, getInt and getJSONObject call throws JSONException when its key is
         * missing or has the wrong type, so one absent required key fails the whole parse instead
         * of giving a partial header.
         */
        @Throws(JSONException::class)
        fun fromJson(headerJSON: JSONObject?): WebTrafficHeader {
            return headerJSON?.run {
                // Each button's minimum size comes from a nested object with width and height,
                // read once per dimension. For example, {"width":60,"height":20} under
                // next_button_minimum_size gives nextButtonMinWidth 60 and nextButtonMinHeight 20.
                // Only spinner_tint_color is read with getStringOrNull and not with a throwing
                // getter, matching the one nullable field.
                WebTrafficHeader(
                    bgColor = getString("header_background_color"),
                    titleText = getString("title_text"),
                    nextButtonText = getString("next_button_text"),
                    finishButtonText = getString("finish_button_text"),
                    countDownText = getString("countdown_text"),
                    finishButtonMinWidth = getJSONObject("finish_button_minimum_size").getInt("width"),
                    finishButtonMinHeight = getJSONObject("finish_button_minimum_size").getInt("height"),
                    nextButtonMinWidth = getJSONObject("next_button_minimum_size").getInt("width"),
                    nextButtonMinHeight = getJSONObject("next_button_minimum_size").getInt("height"),
                    nextButtonColor = getString("next_button_color"),
                    finishButtonColor = getString("finish_button_color"),
                    pageIndicatorColor = getString("page_indicator_color"),
                    pageIndicatorSelectedColor = getString("page_indicator_color_selected"),
                    minimumHeaderHeight = getInt("minimum_header_height"),
                    closeButtonColor = getString("close_button_color"),
                    chevronColor = getString("chevron_color"),
                    spinnerColor = getStringOrNull("spinner_tint_color")
                )
            // Default header used when no header JSON is given
            } ?: WebTrafficHeader(
                bgColor = "D9D9D9",
                titleText = "<font color='#3a3a3a'>Some websites</font>",
                nextButtonText = "<font color='#ffffff'>Next</font>",
                finishButtonText = "<font color='#ffffff'>Finish</font>",
                countDownText = "<font color='#5D5D5D'><b>%s</b></font>",
                finishButtonMinWidth = 60,
                finishButtonMinHeight = 20,
                nextButtonMinWidth = 60,
                nextButtonMinHeight = 20,
                nextButtonColor = "527FBD",
                finishButtonColor = "527FBD",
                pageIndicatorColor = "AAAAAA",
                pageIndicatorSelectedColor = "527FBD",
                minimumHeaderHeight = 55,
                closeButtonColor = "5D5D5D",
                chevronColor = "ffffff",
                spinnerColor = "737373")
        }
    }
}
