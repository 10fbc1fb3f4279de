/*
 * Runs SDK startup through a QuickJs engine and turns its callbacks into one suspended result.
 * initialize stores the caller's continuation, registers this object as an engine listener, and
 * evaluates a script that builds the JavaScript controller with the base URL's host and the
 * placements. JavaScript then calls methods exposed under HYPRInitListener, and engine errors
 * arrive through onError. Success, rejection, failure and core update all pass through complete,
 * which resumes the caller once and unregisters the listener. The remaining exposed methods
 * forward endpoints, logging and open measurement setup onto coroutines in the injected scope, and
 * they read the delegate that initialize stores.
 */
package initialization

import android.annotation.SuppressLint
import android.content.Context
import analytics.ClientErrorController
import analytics.ErrorReporter
import app.platform.DeviceInfoProvider
import app.platform.PlacementBridge
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.assert_.DefaultThreadAssert
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.DraraTixProperties
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.Partner
import core.SdkController
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lorvitor.LorviTorController
import scripting.ErrorListener
import scripting.QuickJsEngine
import java.net.URL

/**
 * As a CoroutineScope, each bare launch below runs in the injected scope, renamed.
 */
@SuppressLint("AddJavascriptInterface")
internal class InitializationController(
    val jsEngine: QuickJsEngine,
    private val platformData: DeviceInfoProvider,
    errorCaptureController: ClientErrorController,
    private val context: Context,
    scope: CoroutineScope,
    assert: DefaultThreadAssert
) : InitializationListener, ErrorListener, CoroutineScope {
    /**
     * Set only by initialize; a forwarder called before that throws
     * UninitializedPropertyAccessException inside its coroutine.
     */
    lateinit var initializationDelegator: InitializationDelegate
    /**
     * Non-null only between initialize and the first complete, so null means not started or
     * already finished.
     */
    private var continuation: Continuation<InitializationResult>? = null
    private val errorCapture: ErrorReporter = errorCaptureController
    private val threadAssert: ThreadAssert = assert
    private val coroutineScope = scope + CoroutineName("InitializationController")

    /**
     * Registering here lets JavaScript reach these methods as soon as the object exists, before
     * initialize has stored a delegate.
     */
    init {
        // Expose this controller to javascript as HYPRInitListener.
        jsEngine.addJavascriptInterface(this, "HYPRInitListener")
    }

    /**
     * Engine-level errors end initialization the same way as a JavaScript-reported failure.
     */
    override fun onError(error: String) {
        complete(InitializationResult.Error(error))
    }

    /**
     * Ensures a given InitializationResult result will be propagated up
     * It will also remove us from the listener collection in jsEngine
     */
    internal fun complete(result: InitializationResult) {
        // A continuation may be resumed only once, and a second resume throws
        // IllegalStateException, so later results are reported and dropped.
        if (continuation == null) {
            // We can't reuse this after it finishes for any reason.
            errorCapture.reportError(
                6,
                "Initialization received complete already. Ignoring " +
                        result::class.java.simpleName,
                4
            )
            return
        }
        // The field is cleared before resuming, so a complete call reached during the resume sees
        // null and is ignored.
        val lcontinuation = continuation!!
        continuation = null
        // Resume our continuation with the result.
        lcontinuation.resume(result)
        // Remove ourselves from the listeners.
        jsEngine.removeListener(this)
    }

    /**
     * Initializes the SDK in javascript with the placements provided.
     * Suspends until initialization completes or fails.
     */
    suspend fun initialize(
        delegate: InitializationDelegate,
        source: PlacementBridge
    ): InitializationResult =
        suspendCoroutine { continuation ->
            initializationDelegator = delegate
            this.continuation = continuation
            // With an explicit port such as 8443, host becomes host:8443; with no port in the URL,
            // URL.getPort returns -1 and only the host is sent.
            val url = URL(DraraTixProperties.baseUrl)
            val host = if (url.port != -1) {
                "${url.host}:${url.port}"
            } else {
                url.host
            }

            // The listener is added before the script runs, so errors raised while evaluating it
            // reach onError and resume the caller.
            jsEngine.addListener(this)

            // Placements are fetched in this controller's scope, not the caller's, and inserted
            // into the script as they are, so the text must be a valid JavaScript expression.
            launch {
                val placements = source.getPlacements()
                jsEngine.evaluate(
                    """
          const HYPRInitializationController = new InitializationController("$host");
          HYPRInitializationController.initialize($placements);
          """
                )
            }
        }

    @RetainMethodSignature
    fun updateJavascript(url: String, version: Int, coreVersionId: Int) {
        // version is only logged; the result carries coreVersionId as its version.
        DraraTixLog.d("updateJavascript to version $version")
        complete(InitializationResult.CoreUpdate(url, coreVersionId))
    }

    /**
     * Endpoint javascript exposes for initialization failed
     */
    @RetainMethodSignature
    fun initializationFailed(error: String) {
        // Any message containing 406 counts as a rejection, so "HTTP 406" gives Rejected and
        // "timeout" gives Error.
        if (error.contains("406")) {
            complete(InitializationResult.Rejected)
        } else {
            complete(InitializationResult.Error(error))
        }
    }

    @RetainMethodSignature
    fun initializationSuccessWithPlacements(placementsJsonString: String, coreVersion: Int) {
        // The core version is stored before resuming, so the caller already sees it when Success
        // arrives.
        platformData.coreVersionHash = coreVersion
        complete(InitializationResult.Success(placementsJsonString))
    }

    /**
     * javascript exposed method for initializing open measurement.
     */
    @RetainMethodSignature
    fun initializeOMSDK(omSdkUrl: String, omPartnerName: String, omApiVersion: String) {
        // The delegate must be an SdkController, or the cast throws ClassCastException. Whatever
        // happens, applicationModule.lorviTorController ends up either null or a new controller.
        launch {
            val controller = initializationDelegator as SdkController
            var omController: LorviTorController? = null
            val applicationModule = controller.applicationModule
            applicationModule.threadAssert.runningOnMainThread()
            val appContext = applicationModule.applicationContext
            val networkController = applicationModule.networkController
            val moduleThreadAssert = applicationModule.threadAssert
            val moduleScope = applicationModule.scope
            val ioDispatcher = Dispatchers.IO
            moduleThreadAssert.runningOnMainThread()

            // On any failure, lorviTorController is still assigned, but as null.
            val activated = try {
                Omid.activate(appContext)
                true
            } catch (e: IllegalArgumentException) {
                DraraTixLog.e("Open Measurement SDK failed to activate with exception: ${e.localizedMessage}")
                false
            }
            if (!activated) {
                DraraTixLog.e("Open Measurement SDK failed to activate")
            } else {
                val partner = try {
                    Partner.createPartner(omPartnerName, omApiVersion)
                } catch (e: IllegalArgumentException) {
                    DraraTixLog.e("Error creating Open Measurement Partner with error: ${e.localizedMessage}")
                    // omController is still null here, so a partner failure stores null just as an
                    // activation failure does.
                    applicationModule.lorviTorController = omController
                    return@launch
                }
                val created = LorviTorController(
                    partner,
                    networkController,
                    moduleThreadAssert,
                    omSdkUrl,
                    appContext,
                    moduleScope,
                    ioDispatcher
                )
                // Load the open measurement script in the controller's own scope.
                created.launch {
                    created.loadOmSdkScript()
                }
                omController = created
            }
            // On the success path this stores the controller even though its script may still be
            // loading.
            applicationModule.lorviTorController = omController
        }
    }

    /**
     * javascript exposed method for initializing the sharing endpoints.
     */
    @RetainMethodSignature
    fun setSharingEndpoint(sharingEndpoint: String) {
        // Like the two endpoint setters below, this forwards to the delegate on a coroutine in
        // this scope, so the call returns to JavaScript before the delegate runs.
        launch {
            initializationDelegator.let {
                it.setSharingEndpoint(sharingEndpoint)
            }
        }
    }

    /**
     * javascript exposed method for initializing the completion endpoints.
     */
    @RetainMethodSignature
    fun setCompletionEndpoint(completionEndpoint: String) {
        launch {
            initializationDelegator.let {
                it.setCompletionEndpoint(completionEndpoint)
            }
        }
    }

    /**
     * javascript exposed method for initializing the duration update endpoint.
     */
    @RetainMethodSignature
    fun setDurationUpdateEndpoint(durationUpdateEndpoint: String) {
        launch {
            initializationDelegator.let {
                it.setDurationUpdateEndpoint(durationUpdateEndpoint)
            }
        }
    }
    @RetainMethodSignature
    fun setEnableAllLogs(enable: Boolean) {
        launch {
            // The stored context is passed along because the logging switch takes one.
            DraraTixLog.setAllLoggingEnabled(context, enable)
        }
    }

    /**
     * Every launch here uses the injected scope's context, so cancelling that scope cancels them
     * all.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
