/*
 * Turns an ad's JSON metadata into an Ad. parse is the entry point: it runs parseAd and turns any
 * JSON or runtime exception into a logged, reported Result.Error. parseAd first reads the fields
 * every ad shares, filling in defaults where keys are missing. It then builds an optional
 * cancellation dialog from a JSON string held inside the metadata. Finally it picks the concrete
 * class by "type": "web_traffic" gives a WebTrafficAd and "mraid" gives a PreloadedAd, each
 * wrapping a StandardAd, and any other type gives a bare StandardAd.
 */
package app.adcache

import analytics.ErrorReporter
import app.draratix.header.WebTrafficHeader
import app.media.Result
import app.media.getStringOrNull
import app.media.getUrlOrDefault
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.DraraTixProperties
import footer.FooterUIModel
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds information for a particular Ad
 */
interface Ad : Serializable {
    /**
     * Id and type are functions rather than properties; StandardAd returns them as they were read
     * from the required "id" and "type" keys.
     */
    fun getId(): String
    fun getType(): String
    /**
     * Comes from "catalog_frame_url", or from a player path under the configured base URL when
     * getUrlOrDefault falls back to its default.
     */
    val catalogFrameUrl: String
    val rewardToken: String?
    val showCloseButton: Boolean
    /**
     * In seconds, going by the key "offer_initiation_timeout_in_seconds"; it is 8 when the key is
     * absent.
     */
    val offerInitiationTimeout: Int
    /**
     * Holds 1 for "portrait", 2 for "landscape" and 3 for any other value, including a missing
     * key.
     */
    val allowedOrientation: Int
    /**
     * Holds 1200 when "webview_timeout" is absent; the key does not state a unit.
     */
    val webviewTimeout: Int
    /**
     * Null when the dialog string is missing or empty, or when it lacks "message", "exit" or
     * "continue".
     */
    val cancellationDialog: CancellationDialog?
    val userAgent: String?

    /**
     * Responsible for handling the process of setting up [Ad](s) from raw JSON data.
     */
    object AdParser {
        /**
         * Parses the [Ad] from the given JSON, returning a [Result] of the parsed [Ad]
         *
         * If there is an error parsing the provided JSON, returns an error
         * [Result].
         */
        fun parse(
            adMetadataJson: String,
            clientErrorController: ErrorReporter
        ): Result<Ad> {
            // A missing "id" or "type" key or malformed JSON makes parseAd throw, so the catches
            // below are the only way parse returns an error.
            return try {
                parseAd(adMetadataJson, clientErrorController)
            } catch (exception: JSONException) {
                DraraTixLog.e("Exception was thrown parsing Ad: ", exception)
                clientErrorController.reportError(
                    8,
                    exception.message!!,
                    2
                )
                // The Error uses code 0 and keeps the exception as its cause.
                Result.Error("JSON Exception thrown while parsing ad", 0, exception)
            } catch (exception: RuntimeException) {
                DraraTixLog.e("Exception was thrown parsing Ad: ", exception)
                clientErrorController.reportError(
                    8,
                    exception.message!!,
                    2
                )
                Result.Error("Runtime exception thrown while parsing ad", 0, exception)
            }
        }

        // Throws instead of returning an Error when a required key is missing; parse is expected
        // to catch this.
        private fun parseAd(
            adMetadataJson: String,
            clientErrorController: ErrorReporter
        ): Result<Ad> {
            // The JSONObject constructor rejects malformed text, and getString fails on a missing
            // key; both raise JSONException.
            val jsonObject = JSONObject(adMetadataJson)
            val id = jsonObject.getString("id")
            jsonObject.getStringOrNull("title")
            jsonObject.getStringOrNull("description")
            val type = jsonObject.getString("type")
            val catalogFrameUrl =
                jsonObject.getUrlOrDefault(
                    "catalog_frame_url",
                    "${DraraTixProperties.baseUrl}/embedded_offers/player",
                    clientErrorController
                )
            val rewardToken = jsonObject.getStringOrNull("reward_token")
            // optBoolean yields false when the key is absent.
            val showCloseButton = jsonObject.optBoolean("show_close_button")
            val offerInitTimeout =
                jsonObject.optInt("offer_initiation_timeout_in_seconds", 8)
            // The string is matched exactly, so "Portrait" or an empty string falls to the else
            // branch and yields 3.
            val allowedOrientationString =
                jsonObject.optString("allowed_orientation", "")
            val allowedOrientation = when (allowedOrientationString) {
                "portrait" -> {
                    1
                }
                "landscape" -> {
                    2
                }
                else -> {
                    3
                }
            }

            val webviewTimeout =
                jsonObject.optInt("webview_timeout", 1200)

            // The dialog is stored as a string holding JSON text, which is parsed again below.
            val cancellationDialogString = jsonObject.getStringOrNull("cancellation_dialog")
            val cancellationDialogResult: Result<CancellationDialog> =
                if (cancellationDialogString.isNullOrEmpty()) {
                    Result.Error("String is null or empty", 0, null)
                } else {
                    // Only this inner try catches dialog errors, so a broken dialog leaves the ad
                    // without a dialog instead of failing the whole parse.
                    try {
                        val cancellationJSONObject = JSONObject(cancellationDialogString)

                        val message =
                            cancellationJSONObject.getString("message")
                        // "exit" supplies the confirmation text and "continue" supplies the
                        // negative-button text.
                        val confirmationMessage =
                            cancellationJSONObject.getString("exit")
                        val negativeMessage =
                            cancellationJSONObject.getString("continue")

                        Result.Success(
                            CancellationDialog(
                                message,
                                confirmationMessage,
                                negativeMessage
                            )
                        )
                    } catch (exception: JSONException) {
                        Result.Error("Exception parsing cancellation dialog", 0, exception)
                    }
                }

            // Any Error result becomes a null dialog on the ad.
            val cancellationDialog = when (cancellationDialogResult) {
                is Result.Success -> cancellationDialogResult.value
                else -> null
            }

            val userAgent =
                jsonObject.getStringOrNull("user_agent")

            // Every branch builds a StandardAd from the same shared values; only the wrapper
            // around it changes with the type.
            val ad = when (type) {
                "web_traffic" -> {
                    val skipProscenium = jsonObject.optBoolean("skip_proscenium")
                    val skipThankYouScreen = jsonObject.optBoolean("skip_thank_you_screen")
                    val webTrafficHeader =
                        WebTrafficHeader.Parser.fromJson(jsonObject.optJSONObject("web_traffic_header"))
                    // The header is parsed before the footer because the footer may need the
                    // header's colour.
                    val footer = FooterUIModel.parse(
                        jsonObject.optJSONObject(
                            "footer"
                        )
                    ).also {
                        // A footer that ignores its text takes the header's background colour.
                        if (it.ignoreText)
                            it.backgroundColor = webTrafficHeader.bgColor
                    }
                    WebTrafficAd(
                        StandardAd(
                            id,
                            type,
                            catalogFrameUrl,
                            rewardToken,
                            showCloseButton,
                            offerInitTimeout,
                            allowedOrientation,
                            webviewTimeout,
                            cancellationDialog,
                            userAgent
                        ),
                        skipProscenium,
                        skipThankYouScreen,
                        webTrafficHeader,
                        footer
                    )
                }
                "mraid" -> {
                    // Falls back to "about:blank" when "preload_player_url" is missing.
                    val preloadPlayerUrl =
                        jsonObject.getUrlOrDefault(
                            "preload_player_url",
                            "about:blank",
                            clientErrorController
                        )
                    jsonObject.optInt(
                        "preloaded_mraid_page_ready_timeout",
                        offerInitTimeout
                    )
                    // PreloadedAd adds only the preload URL; every Ad member is delegated to the
                    // StandardAd.
                    PreloadedAd(
                        StandardAd(
                            id,
                            type,
                            catalogFrameUrl,
                            rewardToken,
                            showCloseButton,
                            offerInitTimeout,
                            allowedOrientation,
                            webviewTimeout,
                            cancellationDialog,
                            userAgent
                        ),
                        preloadPlayerUrl
                    )
                }
                else -> StandardAd(
                    id,
                    type,
                    catalogFrameUrl,
                    rewardToken,
                    showCloseButton,
                    offerInitTimeout,
                    allowedOrientation,
                    webviewTimeout,
                    cancellationDialog,
                    userAgent
                )
            }

            // Reaching this line means every required key was read, so the result is always a
            // Success.
            return Result.Success(ad)
        }
    }
}
