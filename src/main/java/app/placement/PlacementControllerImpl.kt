package app.placement

import android.annotation.SuppressLint
import app.platform.JsonRequest
import app.platform.NamedRequest
import app.platform.PlacementBridge
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.placement.Placement
import com.draratix.android.sdk.placement.PlacementType
import com.draratix.android.sdk.utility.DraraTixLog
import fallback.EmptyPlacementDelegate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import scripting.JsEvaluator
import scripting.QuickJsEngine

@SuppressLint("AddJavascriptInterface")
class PlacementControllerImpl(
    jsEngine: QuickJsEngine,
    delegate: JsonRequest
) : PlacementController, CoroutineScope {

    private val jsEngine: JsEvaluator = jsEngine
    private val delegate: PlacementBridge = delegate
    /**
     * MainScope pairs Dispatchers.Main with a SupervisorJob, so every launch here runs on the main
     * thread, and one failing block does not cancel the others.
     */
    private val scope = MainScope()
    /**
     * Placements are keyed by placementName in practice (found by name with find), and entries are
     * never removed.
     */
    private val placements = mutableSetOf<PlacementImpl>()

    init {
        // Exposes this controller to the script engine under this name, which is how the callbacks
        // below get invoked.
        jsEngine.exposeObject(this, "HYPRPlacementListener")
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun loadAd(placementName: String) {
        launch {
            // The cast requires the inventory check to yield a JSONObject; anything else throws
            // inside this coroutine, and the script call is then never made.
            val inventoryCheckData = JsonRequest(
                delegate,
                NamedRequest("inventoryCheck")
            ).execute() as JSONObject

            // The JSON object is inlined as a literal argument, so a placement "main" becomes
            // HYPRPlacementController.loadAd('main', {...}).
            val command = "HYPRPlacementController.loadAd('$placementName', $inventoryCheckData)"
            jsEngine.evaluateAsync(command)
        }
    }

    override fun isAdAvailable(placementName: String): Boolean {
        val command = "HYPRPlacementController.isAdAvailable('$placementName')"
        // Unlike loadAd, this evaluates synchronously on the caller's thread, and the script must
        // return a boolean for the cast to succeed.
        return jsEngine.evaluate(command) as Boolean
    }

    override fun getPlacement(placementName: String): Placement {
        // An unknown name yields a new INVALID placement with an empty delegate, and it is
        // registered at once, so a second call with the same name returns the same object.
        val placementImpl =
            placements.find { it.placementName == placementName }
                ?: PlacementImpl(
                    delegate = EmptyPlacementDelegate(),
                    type = PlacementType.INVALID,
                    placementName = placementName
                ).also { placements.add(it) }

        return placementImpl
    }

    /**
     * Returns the live set rather than a copy, so changes made by callers alter the registry.
     */
    override fun getPlacements(): MutableSet<PlacementImpl> = placements

    /*
     OnAdCleared callback.
  */
    @RetainMethodSignature
    override fun onAdCleared(placementName: String) {
        launch {
            DraraTixLog.d("${placementName}onAdCleared - ")
            // The result is unused, but the call registers an INVALID entry if the name was
            // unknown.
            getPlacement(placementName)
        }
    }

    /*
  OnAdExpired callback.
  */
    @RetainMethodSignature
    override fun onAdExpired(placementName: String) {
        launch {
            DraraTixLog.d("${placementName}onAdExpired - ")
            // The cast always holds, because getPlacement only returns PlacementImpl instances;
            // with no listener set, nothing is notified.
            val placement = getPlacement(placementName) as PlacementImpl
            placement.listener?.onAdExpired(placement)
        }
    }

    /*
    OnLoadAdFailure callback.
    */
    @RetainMethodSignature
    override fun onLoadAdFailure(placementName: String, error: String) {
        launch {
            // Logs the error text, not the placement name.
            DraraTixLog.d("${error}onLoadAdFailure - ")
            val placement = getPlacement(placementName) as PlacementImpl
            placement.listener?.onAdNotAvailable(placement)
        }
    }

    /*
    OnLoadAdSuccess callback.
    */
    @RetainMethodSignature
    override fun onLoadAdSuccess(placementName: String, isAvailable: Boolean) {
        launch {
            val placement = getPlacement(placementName) as PlacementImpl
            if (isAvailable) {
                placement.listener?.onAdAvailable(placement)
            } else {
                placement.listener?.onAdNotAvailable(placement)
            }
        }
    }

    /*
      Updates the placement list from the given JSON array of placements.
    */
    override fun updatePlacements(placementListJson: String, placementDelegator: PlacementImpl.PlacementDelegate) {
        // Malformed JSON throws here, before the registry is touched.
        val placementsJson = JSONArray(placementListJson)

        // Each element is re-serialised and reparsed as an object, so a non-object element throws.
        val placements = (0 until placementsJson.length()).map { index ->
            placementsJson.get(index).toString()
        }.map { str ->
            val json = JSONObject(str)
            json.optLong("id")
            val type = json.optString("type")
            val name = json.optString("name")

            // Matches enum names case-insensitively, so "invalid" maps to INVALID. An unrecognised
            // type throws, which aborts the whole update before any placement is registered or
            // changed.
            val adFormat = PlacementType.values().find { placementType ->
                placementType.name.equals(type, ignoreCase = true)
            } ?: throw IllegalArgumentException("Invalid PlacementImpl Type.")

            return@map PlacementImpl(delegate = placementDelegator, type = adFormat, placementName = name)
        }

        // Look through the list of placements passed to use and create
        // PlacementImpl objects we haven't seen yet.
        // If the placement is one we already know, update its placementType.
        placements.toSet().forEach { placementImpl ->
            val registeredPlacement = this.placements.find { it.placementName == placementImpl.placementName }

            // A known name keeps its object and takes the new type and delegate. If a name appears
            // twice in the input, the first copy is added and the second then finds it and
            // overwrites its type.
            registeredPlacement?.let {
                it.type = placementImpl.type
                it.delegate = placementDelegator
            } ?: this.placements.add(placementImpl)
        }
    }
}
