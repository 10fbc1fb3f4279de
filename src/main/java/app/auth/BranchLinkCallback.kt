/*
 * Handles the Branch SDK's init callback on the splash screen. It copies referral and pairing ids
 * from the latest referring params into DeepLinkData and shared preferences, and flags a deep link
 * when either id is set. It then starts the enrollment view model's version check, scoped to the
 * splash activity and built with Controller as the AndroidViewModelFactory application.
 */
package app.auth

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.ui.activity.SplashActivity
import com.velvera.cityrush.viewmodel.UserEnrollmentViewModel
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import session.PrefsHolder

class BranchLinkCallback(private val activity: SplashActivity) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        // Reads the SDK's latest referring params rather than the referringParams argument, and
        // error is not checked.
        val obj = Branch.getInstance().latestReferringParams
        Log.e("Branch", obj.toString())
        try {
            if (obj.has("referralId")) {
                DeepLinkData.referralId = obj.getString("referralId")
                // PrefsHolder.instance is created here on first use if nothing has made it yet.
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                PrefsHolder.instance!!.putString("referral_user_id", DeepLinkData.referralId)
            }
            if (obj.has("pairingId")) {
                DeepLinkData.pairingId = obj.getString("pairingId")
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                PrefsHolder.instance!!.putString("pair_user_id", DeepLinkData.pairingId)
            }
            if (obj.has("appName")) {
                DeepLinkData.appName = obj.getString("appName")
            }

            // DeepLinkData is not cleared in this method, so ids left from an earlier callback
            // also count.
            if (DeepLinkData.referralId != null || DeepLinkData.pairingId != null) {
                DeepLinkData.hasDeepLink = true
                val controller = Controller.getInstance()
                val viewModel = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(controller))
                    .get(UserEnrollmentViewModel::class.java)
                viewModel.versionCheck()
            } else {
                val controller = Controller.getInstance()
                val viewModel = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(controller))
                    .get(UserEnrollmentViewModel::class.java)
                viewModel.versionCheck()
            }
        } catch (e: Throwable) {
            // Any throw, such as a JSONException from getString, is only logged, and every later
            // step, including versionCheck, is skipped.
            Log.e("BranchParseError", e.message.toString())
        }
    }
}
