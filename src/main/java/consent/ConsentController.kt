/*
 * Holds the current consent status and registers itself with the script engine at construction, so
 * scripts can read the status as an integer through getConsentStatus. It also serves as a
 * coroutine scope whose context is the given scope's context plus a fixed coroutine name.
 */
package consent

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.consent.ConsentStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import scripting.JsEvaluator
import scripting.QuickJsEngine

internal class ConsentController(
    jsEngine: QuickJsEngine,
    givenConsent: ConsentStatus,
    scope: CoroutineScope
) : ConsentHolder, CoroutineScope {

    internal val jsEngine: JsEvaluator = jsEngine

    private var consentStatus: ConsentStatus = givenConsent

    private val controllerScope = scope + CoroutineName("ConsentController")

    init {
        jsEngine.exposeObject(this, "HYPRNativeConsentController")
    }

    @RetainMethodSignature
    fun getConsentStatus(): Int = consentStatus.consent

    override val coroutineContext: CoroutineContext
        get() = controllerScope.coroutineContext
}
