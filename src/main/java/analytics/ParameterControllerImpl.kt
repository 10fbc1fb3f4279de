package analytics

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.internal.c
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.powersavemode.DefaultPowerSaveModeListener
import core.Sdk
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ConnectionInfo
import org.json.JSONObject
import parameters.BaseParameters
import parameters.PreloadedMraidParameterController
import parameters.VastParameterController
import scripting.QuickJsEngine
import utils.mergeJson
import kotlin.coroutines.CoroutineContext

/**
 * Answers parameter requests from JavaScript running in the QuickJS engine. The suspend getters
 * return JSON text directly. The callback-style methods launch a coroutine in this scope and
 * deliver their result by evaluating "callback(...)" in the engine.
 */
@SuppressLint("AddJavascriptInterface")
class ParameterControllerImpl(
    private val context: Context,
    private val jsEngine: QuickJsEngine,
    private val baseParameters: BaseParameters,
    private val vastParameters: VastParameterController,
    private val preloadedMraidParameters: PreloadedMraidParameterController,
    private val preloadedVastCache: VastParameterController,
    private val powerSaveModeListener: DefaultPowerSaveModeListener,
    private val connectionInfo: ConnectionInfo,
    scope: CoroutineScope
) : CoroutineScope {

    /**
     * Built on the supplied scope's context, so coroutines launched here use that scope's job and
     * dispatcher and are cancelled along with it.
     */
    override val coroutineContext: CoroutineContext =
        scope.coroutineContext + CoroutineName("ParameterControllerImpl")

    /**
     * Registration happens during construction, so JavaScript can reach this object as soon as the
     * constructor returns.
     */
    init {
        // Method names must match what is used in the JS for the SDK
        jsEngine.exposeObject(this, "HYPRRequestParamListener")
    }

    @RetainMethodSignature
    suspend fun getBannerParams(placementName: String?): String {
        val deviceInfo = baseParameters.getParameters()
        // Adds power and connection state to the base parameters, so the result carries the base
        // keys plus "low_power_enabled" and "connection_type".
        deviceInfo.put("low_power_enabled", getIsLowPowerEnabled())
        deviceInfo.put("connection_type", getConnectionType())
        return deviceInfo.toString()
    }

    @RetainMethodSignature
    fun getCacheParams(context: String, vastInfo: String?, callback: String) {
        launch {
            val json = JSONObject()
            // A null or empty vastInfo selects the default VAST parameters; any other value is
            // used as the key into the preloaded VAST cache.
            val vast = getVastParams(vastInfo)
            val mraid = getMraidParams()
            // Starts from an empty object and merges the VAST parameters first, then the MRAID
            // parameters.
            json.mergeJson(vast)
            json.mergeJson(mraid)

            println(vast)
            println(mraid)

            // The context is wrapped in single quotes as a JS string literal, and the merged JSON
            // is inserted as an object literal. For example, callback "onParams", context "c1" and
            // json {"a":1} give onParams('c1', {"a":1}).
            val evaluateFunction = "$callback('$context', $json)"
            jsEngine.evaluateAsync(evaluateFunction)
        }
    }

    @RetainMethodSignature
    suspend fun getCatalogFrameParams(adUnit: String?): String {
        return baseParameters.getParameters().toString()
    }

    @RetainMethodSignature
    fun getConnectionType(): String {
        return connectionInfo.connectionType
    }

    @RetainMethodSignature
    fun getErrorParams(errorAsString: String, callback: String) {
        launch {
            // Follows the same call shape as getCacheParams, with the error text quoted and the
            // base parameters passed as the second argument.
            jsEngine.evaluateAsync(
                """$callback('$errorAsString', ${baseParameters.getParameters()})"""
            )
        }
    }

    @RetainMethodSignature
    fun getInventoryCheckParams(callback: String, info: String) {
        launch {
            // Unlike getCacheParams, this starts from the base parameters and always uses the
            // default VAST parameters, because null is passed as vastInfo.
            val request = baseParameters.getParameters()

            request.mergeJson(getVastParams(null))
            request.mergeJson(getMraidParams())

            println("$callback($request, $info)")

            // info is inserted without quotes, so it must already be valid JS expression text,
            // such as a JSON literal.
            jsEngine.evaluateAsync(
                """$callback($request, $info)"""
            )
        }
    }

    @RetainMethodSignature
    fun getIsLowPowerEnabled() = powerSaveModeListener.isLowPowerModeEnabled

    @RetainMethodSignature
    suspend fun getMaxFrameSize(): String {
        val metrics = context.resources.displayMetrics
        // The raw pixel width and height of the display are each passed to c.d together with the
        // context, and the results are reported as "width" and "height".
        val width = c.d(metrics.widthPixels, context)
        val height = c.d(metrics.heightPixels, context)
        return JSONObject().apply {
            put("width", width)
            put("height", height)
        }.toString()
    }

    @RetainMethodSignature
    suspend fun getMediationParams(): String {
        return JSONObject().apply {
            val list = listOf(
                Sdk.instance.mediator.name,
                Sdk.instance.mediator.sdkVersion,
                Sdk.instance.mediator.adapterVersion
            )
            // The "mediator" key is added only when at least one of the three values is non-null;
            // otherwise the result is "{}".
            if (list.any { it != null }) {
                val mediator = JSONObject()
                Sdk.instance.mediator.let {
                    // Only non-null fields go into the nested object. For example, with only name
                    // "X" set, the result is {"mediator":{"name":"X"}}.
                    it.name?.let { name ->
                        mediator.put("name", name)
                    }
                    it.sdkVersion?.let { sdkVersion ->
                        mediator.put("sdk_version", sdkVersion)
                    }
                    it.adapterVersion?.let { adapterVersion ->
                        mediator.put("adapter_version", adapterVersion)
                    }
                }
                put("mediator", mediator)
            }
        }.toString()
    }

    @RetainMethodSignature
    suspend fun getMraidParams(): JSONObject {
        return preloadedMraidParameters.getParameters()
    }

    @RetainMethodSignature
    suspend fun getMraidSupportsString(): String {
        // Fixed set of MRAID features reported as supported
        return """{"sms":true,"storePicture":true,"inlineVideo":true,"calendar":true,"tel":true}"""
    }

    @RetainMethodSignature
    suspend fun getScreenSize(): String {
        // Returns exactly the same JSON as getMaxFrameSize.
        return getMaxFrameSize()
    }

    @RetainMethodSignature
    suspend fun getTrackingParams(): String {
        return baseParameters.getParameters().toString()
    }

    @RetainMethodSignature
    suspend fun getUnityParams() : String {
        val unityParams = JSONObject()
        // "unity_version" is left out when it is null, and the result is then "{}".
        Sdk.instance.mediator.unityVersion?.let {
            unityParams.put("unity_version", it)
        }
        return unityParams.toString()
    }

    @RetainMethodSignature
    suspend fun getVastParams(vastInfo: String?): JSONObject {
        // isNullOrEmpty sends both null and "" down the default path, so getCachedParameters never
        // receives an empty key.
        return if (vastInfo.isNullOrEmpty()) {
            vastParameters.getParameters()
        } else {
            preloadedVastCache.getCachedParameters(vastInfo)
        }
    }
}
