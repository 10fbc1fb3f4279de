package activityresult

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers the contract once, when it is created, and hands each result to the callback given
 * with the launch that asked for it. Like registerForActivityResult, it must be created before the
 * caller is STARTED.
 */
class ActivityLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var onResult: ActivityResultCallback<O>? = null

    /** Receives the results that no launch asked for with a callback of its own. */
    var resultCallback: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        val callback = onResult ?: resultCallback
        onResult = null
        callback?.onActivityResult(result)
    }

    fun launch(input: I, onResult: ActivityResultCallback<O>?) {
        this.onResult = onResult
        launcher.launch(input)
    }
}
