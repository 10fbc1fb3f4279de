package lorvitor

import kotlinx.coroutines.withContext

internal class InitializeOmSdk(
    private val controller: LorviTorController
) {
    // get and put js file from the network or disk
    suspend fun invoke() {
        // omSdkJs is set to null when both the cache and the network fail.
        val context = controller.context
        controller.omSdkJs = withContext(controller.dispatcher) {
            FetchOmSdkJsLibrary(controller.omSdkUrl, controller, context).invoke()
        }
    }
}
