/*
 * Subscribes to the controller's viewing-state flow and handles each emitted state until the flow
 * ends or the collecting coroutine is cancelled. A completed state carries a session that is
 * checked and stored on the controller together with a completion query, and is followed by
 * impression tracking and loading of the SDK config. An error state, like an invalid session,
 * logs, reports an error and finishes the controller with an error. Other states are ignored.
 */
package app.ads.jobs

import analytics.ClientErrorController
import com.draratix.android.sdk.activity.DraraTixWebTrafficViewController
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import vast.ViewingState

internal class InitTrampolineSubscriptionCoroutine(private val controller: DraraTixWebTrafficViewController) {

    suspend fun execute() {
        // Suspends for as long as the flow keeps emitting, so execute returns only when the flow
        // completes.
        controller.viewingStateFlow.collect(TrampolineFlowCollector(controller))
    }

    private class TrampolineFlowCollector(val controller: DraraTixWebTrafficViewController) : FlowCollector<ViewingState> {

        override suspend fun emit(value: ViewingState) {
            when (value) {
                is ViewingState.CompletedState -> {
                    controller.trampoline = value.session
                    val completionQuery = value.completionUrl
                    val sdkConfig = value.sdkConfig
                    val impressionTrackingUrl = value.impressions

                    // All four session fields must be non-empty; if any is empty, handling stops
                    // here, so no impression tracking or config load happens for this state.
                    if (value.session.impressionUrls.isEmpty() ||
                        value.session.completionUrl.isEmpty() ||
                        value.session.sessionId.isEmpty() ||
                        value.session.token.isEmpty()
                    ) {
                        DraraTixLog.e(
                            controller.adViewModel.ad.adId() +
                                "Error with call to catalog frame for WebTraffic Ad with ad id: "
                        )
                        (controller.errorReporter as ClientErrorController).reportError(
                            9,
                            controller.adViewModel.ad.adId() + "Error with call to catalog frame for WebTraffic Ad with ad id: ",
                            3
                        )
                        controller.finishWithError()
                        return
                    }
                    controller.trampoline = value.session
                    // The fixed completion flags go before the query taken from the state, e.g. a
                    // state query of &x=1 gives &do_completion=1&phase=thank_you&recovery=1&x=1.
                    controller.completionQuery =
                        "&do_completion=1&phase=thank_you&recovery=1" + completionQuery
                    // Launched as a separate coroutine on the controller, so loadSdkConfig runs
                    // without waiting for the impression call.
                    controller.launch {
                        ImpressionTrackingRequestCoroutine(
                            controller,
                            impressionTrackingUrl
                        ).execute()
                    }
                    controller.loadSdkConfig(sdkConfig)
                }
                is ViewingState.ErrorState -> {
                    DraraTixLog.e(
                        controller.adViewModel.ad.adId() +
                            "Error with call to catalog frame for WebTraffic Ad with ad id: "
                    )
                    (controller.errorReporter as ClientErrorController).reportError(
                        9,
                        controller.adViewModel.ad.adId() + "Error with call to catalog frame for WebTraffic Ad with ad id: ",
                        3
                    )
                    controller.finishWithError()
                }
                else -> Unit
            }
        }
    }
}
