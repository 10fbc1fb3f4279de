/*
 * Launches a withdraw-config request on the IO dispatcher and, when the response reports code 200,
 * serialises its data to JSON with Gson and stores it in the withdraw preferences under a fixed
 * key.
 */
package app.withdraw

import app.auth.AuthHelper
import app.prefs.WithdrawPrefs
import app.withdraw2.GetWithdrawConfigCoroutine
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network2.ApiCallback

class WithdrawConfigCoroutine(private val params: Map<String, Any>) {
    fun invokeSuspend(result: Any?) {
        AuthHelper.throwOnFailure(result)
        // A new scope is made per call, so the launched job is not bound to any lifecycle and
        // nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch(block = GetWithdrawConfigCoroutine(params, WithdrawConfigCallback()))
    }

    class WithdrawConfigCallback : ApiCallback<LibObjectBaseModel<LibWithdrawConfig>> {
        /**
         * Errors are ignored, so a failed fetch leaves any previously stored config in place.
         */
        override fun onError(message: String) {

        }

        override fun onSuccess(result: LibObjectBaseModel<LibWithdrawConfig>) {
            val model = result
            // Any other code also leaves the stored config untouched.
            if (model.code == 200) {
                val data = model.data
                if (WithdrawPrefs.instance == null) {
                    WithdrawPrefs.instance = WithdrawPrefs()
                }
                WithdrawPrefs.instance!!.saveString(
                    "wallet_fund_WITHDARW_CONFIG",
                    Gson().toJson(data)
                )
            }
        }

    }
}
