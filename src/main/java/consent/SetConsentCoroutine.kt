/*
 * Notifies the script side of a consent change by evaluating a call carrying the status's integer.
 */
package consent

import com.draratix.android.sdk.consent.ConsentStatus

internal class SetConsentCoroutine(
    private val controller: ConsentController,
    private val status: ConsentStatus
) {
    suspend fun invoke() {
        controller.jsEngine.evaluateAsync("HYPRConsentController.consentStatusChanged(${status.consent})")
    }
}
