/*
 * Bridges a script-driven ad controller and the Android screens that show ads. The class registers
 * itself with the script engine, so script code calls its annotated methods to show offers,
 * no-offer or required-information screens, and to report starts, rewards, finishes, cancels and
 * errors. Every one of these except getPresentationStatus launches a coroutine on the class's own
 * scope. Screens report back through the overridden suspend methods, which evaluate matching
 * script calls. Presenters for the active screen are kept in the shared adapter, decoder and
 * serializer holders, and trampoline results reach the offer viewer through a shared flow that
 * launchOfferViewer replaces for each new offer.
 */
package app.presentation

import analytics.ErrorReporter
import analytics.MiscUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.adcache.Ad2
import app.adcache.Question
import app.adcache.Trampoline
import app.adcache.UiComponents
import app.draratix.core.InitializationDelegator
import app.draratix.core.SdkEnvironment
import app.media.Result
import app.placement.PlacementImpl
import app.platform.DeviceInfoProvider
import com.draratix.android.sdk.activity.DraraTixNoOffersActivity
import com.draratix.android.sdk.activity.DraraTixOfferViewerActivity
import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.placement.RewardedPlacementListener
import com.draratix.android.sdk.powersavemode.a_2 as PowerSaveModeListener
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import scripting.JsEvaluator
import util.collections.AdStateHolder
import util.collections.adapter
import util.collections.decoder
import util.collections.serializer
import vast.ViewingState

@SuppressLint("AddJavascriptInterface")
internal class DefaultPresentationController(
    private val dataSource: SdkEnvironment,
    private val userId: String,
    private val clientErrorController: ErrorReporter,
    private val context: Context,
    private val jsEngine: JsEvaluator,
    private val placementRepository: InitializationDelegator,
    private val platformData: DeviceInfoProvider,
    private val powerSaveModeListener: PowerSaveModeListener,
    private val assert: ThreadAssert,
    scope: CoroutineScope,
    private val adStateController: AdStateHolder,
) : PresentationListener, AdStateListener, PresentationStatusProvider, CoroutineScope {
    /**
     * Naming the scope labels every coroutine this class starts. Since coroutineContext is taken
     * from it, each bare launch below runs here and is cancelled along with the passed-in scope.
     */
    private val scope = scope + CoroutineName("DefaultPresentationController")

    override val coroutineContext = this.scope.coroutineContext

    /**
     * Null until the first offer is launched, and trampoline callbacks drop their events while it
     * is null. A MutableSharedFlow with no replay also drops an emitted value when nothing is
     * collecting, so a viewer must be collecting before a trampoline arrives.
     */
    private var presentationFlow: MutableSharedFlow<ViewingState>? = null

    init {
        // Registered in init so that script code can call this object under the name
        // HYPRPresentationListener from the moment it exists. Methods marked RetainMethodSignature
        // are reached by name from script, so they should keep their names and parameter lists.
        jsEngine.addJavascriptInterface(this, "HYPRPresentationListener")
    }

    override suspend fun requiredInfoPresentationCancelled() {
        jsEngine.evaluate(
            "HYPRPresentationController.requiredInfoPresentationCancelled();"
        )
    }

    /**
     * Clears all three presenter holders and marks the ad Closed before telling the script, so the
     * state is already Closed when the script learns of the dismissal.
     */
    override suspend fun adDismissed(rewarded: Boolean) {
        adapter = null
        decoder = null
        serializer = null
        setAdState(AdState.Closed)
        jsEngine.evaluate(
            "HYPRPresentationController.adDismissed($rewarded);"
        )
    }

    @RetainMethodSignature
    fun adCanceled(placementName: String) {
        // Tells the placement's listener the ad closed without completion (false), then clears the
        // presenters and sets Closed. Unlike adDismissed, no script call is made.
        launch {
            (placementRepository[placementName] as PlacementImpl).let { internalPlacement ->
                internalPlacement.listener?.onAdClosed(internalPlacement, false)
            }
            serializer = null
            adapter = null
            decoder = null
            setAdState(AdState.Closed)
        }
    }

    override suspend fun adRewarded() {
        jsEngine.evaluate(
            "HYPRPresentationController.adRewarded();"
        )
    }


    @RetainMethodSignature
    fun adDisplayError(placementName: String, errorMsg: String) {
        launch {
            // The error text is prepended to the fixed message; for example, errorMsg "timeout"
            // logs "timeoutadDisplayError with error: ".
            DraraTixLog.d("${errorMsg}adDisplayError with error: ")
            (placementRepository[placementName] as PlacementImpl).let { internalPlacement ->
                internalPlacement.listener?.onAdDisplayError(
                    internalPlacement, DraraTixErrors.DISPLAY_ERROR
                )
            }
            // Reported only after the listener has been notified, with the codes 13 and 2 as
            // given.
            clientErrorController.reportError(
                13,
                "${errorMsg}adDisplayError with error: ",
                2
            )
        }
    }

    @RetainMethodSignature
    fun adFinished(placementName: String) {
        // Only notifies the listener with true; the presenter holders and the ad state are left
        // unchanged here.
        launch {
            (placementRepository[placementName] as PlacementImpl).let { internalPlacement ->
                internalPlacement.listener?.onAdClosed(internalPlacement, true)
            }
        }
    }

    @RetainMethodSignature
    fun adRewarded(placementName: String, rewardText: String, rewardAmount: Int) {
        // The safe cast means listeners that are not a RewardedPlacementListener receive nothing.
        launch {
            (placementRepository[placementName] as PlacementImpl).let { internalPlacement ->
                (internalPlacement.listener as? RewardedPlacementListener)?.onAdRewarded(
                    internalPlacement, rewardText, rewardAmount
                )
            }
        }
    }

    @RetainMethodSignature
    fun adStarted(placementName: String) {
        launch {
            (placementRepository[placementName] as PlacementImpl).let { internalPlacement ->
                internalPlacement.listener?.onAdStarted(internalPlacement)
            }
        }
    }

    /**
     * Read synchronously from the state holder, without launching a coroutine.
     */
    @RetainMethodSignature
    override fun getPresentationStatus() = adStateController.presentationStatus

    @RetainMethodSignature
    fun onTrampolineError(error: String) {
        launch {
            // Copied to a local so the emit targets the flow present at this moment, even if
            // launchOfferViewer replaces the field meanwhile.
            val presentationFlow = presentationFlow
            presentationFlow?.let {
                it.emit(
                    ViewingState.ErrorState(error)
                )
            }
        }
    }

    @RetainMethodSignature
    fun onTrampolineReceived(
        trampoline: String,
        completionUrl: String,
        sdkConfig: String,
        impressions: String,
    ) {
        launch {
            val presentationFlow = presentationFlow
            presentationFlow?.let {
                // Trampoline.parse runs inside the coroutine, so a parsing failure surfaces there
                // rather than on the script's calling thread.
                it.emit(
                    ViewingState.CompletedState
                        (
                        Trampoline.parse(trampoline),
                        completionUrl,
                        sdkConfig,
                        impressions
                    )
                )
            }
        }
    }

    @RetainMethodSignature
    fun showMraidOffer(
        adJSONString: String,
        uiComponentsString: String,
        placementName: String,
        bidTokenExpirationMillis: Long,
        params: String,
    ) {
        launch {
            // Same path as web and webtraffic offers, with the UI components string passed as the
            // fourth argument.
            launchOfferViewer(
                adJSONString,
                placementName,
                params,
                uiComponentsString
            )
        }
    }

    @RetainMethodSignature
    fun showNoAd(uiComponentsString: String) {
        launch {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Context that may not
            // be an Activity.
            val noOffersActivityIntent =
                Intent(context, DraraTixNoOffersActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            // The no-offers presenter is stored in decoder before the activity starts; adDismissed
            // and adCanceled clear it.
            decoder = dataSource.createNoOffersPresenter(
                this@DefaultPresentationController,
                UiComponents.parse(uiComponentsString)
            )
            context.startActivity(noOffersActivityIntent)
        }
    }

    override suspend fun requiredInfoPresentationCompleted(jsonValues: String?) {
        // jsonValues is inserted as raw text. A null argument therefore becomes the script literal
        // null, and a JSON object string is passed as an object literal.
        jsEngine.evaluate(
            "HYPRPresentationController.requiredInfoPresentationCompletedWithParams($jsonValues);"
        )
    }

    @RetainMethodSignature
    fun showRequiredInfo(requiredInfoString: String, uiComponentsString: String) {
        launch {
            val requiredInformationActivityIntent =
                Intent(context, DraraTixRequiredInformationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            // Each array entry is parsed as a question; the first invalid one aborts the whole list.
            val parseResult: Result<List<Question>> = run parse@{
                // There are three error codes: 0 for empty input, 1 for malformed JSON, and
                // otherwise the failing question's own code. For example, "[q1, bad]" adds q1,
                // then returns the error for bad, so no screen opens.
                if (requiredInfoString.isEmpty()) {
                    return@parse Result.Error("No required info to parse.", 0, null)
                }
                try {
                    val jsonArray = JSONArray(requiredInfoString)
                    val questions = ArrayList<Question>()
                    // Each element is turned back into a string so the question parser receives
                    // its own JSON text.
                    for (index in 0 until jsonArray.length()) {
                        when (val questionResult = Question.QuestionParser.parse(jsonArray.get(index).toString())) {
                            is Result.Success -> questions.add(questionResult.value)
                            is Result.Error -> return@parse Result.Error(
                                questionResult.message,
                                questionResult.code,
                                questionResult.exception
                            )
                        }
                    }
                    Result.Success(questions)
                } catch (e: JSONException) {
                    Result.Error("Exception parsing required information.", 1, e)
                }
            }
            when (parseResult) {
                is Result.Success -> {
                    // The presenter is stored in adapter before the activity starts. It is built
                    // from the environment's catalog frame URL and webview timeout, plus the
                    // parsed questions.
                    adapter = dataSource.createRequiredInfoPresenter(
                        this@DefaultPresentationController,
                        dataSource.catalogFrameUrl,
                        platformData,
                        dataSource.webviewTimeout,
                        UiComponents.parse(uiComponentsString),
                        parseResult.value
                    )
                    context.startActivity(requiredInformationActivityIntent)
                }
                is Result.Error -> {
                    // Invalid information cancels through the same script call that
                    // requiredInfoPresentationCancelled makes, and no activity is started.
                    DraraTixLog.e("${parseResult.message}Cancelling ad because Required Information is Invalid. ")
                    jsEngine.evaluate("HYPRPresentationController.requiredInfoPresentationCancelled();")
                }
            }
        }
    }

    @RetainMethodSignature
    fun showVastOffer(
        adJSONString: String,
        placementName: String,
        bidTokenExpirationMillis: Long,
        params: String,
        omCustomData: String,
    ) {
        launch {
            launchOfferViewer(
                adJSONString,
                placementName,
                params,
                omCustomData,
            )
        }
    }

    @RetainMethodSignature
    fun showWebOffer(
        adJSONString: String,
        uiComponentsString: String,
        placementName: String,
        bidTokenExpirationMillis: Long,
        params: String,
    ) {
        launch {
            launchOfferViewer(
                adJSONString,
                placementName,
                params,
                uiComponentsString
            )
        }
    }

    @RetainMethodSignature
    fun showWebtrafficOffer(
        adJSONString: String,
        uiComponentsString: String,
        placementName: String,
        bidTokenExpirationMillis: Long,
        params: String,
    ) {
        launch {
            launchOfferViewer(
                adJSONString,
                placementName,
                params,
                uiComponentsString
            )
        }
    }

    /**
     * Not a suspend function; every caller runs it inside its own launched coroutine.
     */
    private fun launchOfferViewer(
        adJsonString: String,
        placementName: String,
        customData: String,
        uiComponentsString: String,
    ) {
        val parseResult = Ad2.AdParser.parse(adJsonString, clientErrorController)
        when (parseResult) {
            is Result.Success -> {
                val offerViewerActivityIntent = Intent(
                    context, DraraTixOfferViewerActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // A fresh flow is created for each successful offer. The viewer gets this instance
                // and the field points to it, so trampoline callbacks emit to the newest viewer.
                val flow = MutableSharedFlow<ViewingState>()
                presentationFlow = flow
                val ad = parseResult.value
                // The controller is passed twice, for two of createOfferViewer's parameters.
                // Progress tracking is built from the script engine, the user agent, the user id
                // and the ad type.
                serializer = dataSource.createOfferViewer(
                    dataSource,
                    ad,
                    this@DefaultPresentationController,
                    uiComponentsString,
                    placementName,
                    customData,
                    flow,
                    MiscUtils.createAdProgressTracking(jsEngine, dataSource.userAgent, userId, ad.type),
                    this@DefaultPresentationController
                )
                context.startActivity(offerViewerActivityIntent)
            }
            is Result.Error -> launch {
                presentationFlow = MutableSharedFlow()
            }
        }
    }

    /**
     * Delegates to adStateController, the same holder that getPresentationStatus reads.
     */
    override fun setAdState(adState: AdState) {
        adStateController.setAdState(adState)
    }
}
