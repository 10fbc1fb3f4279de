/*
 * Starts the Branch session in onStart with a callback tied to this activity, and observes the
 * enrollment view model for progress, errors, the session reply and an established referral. The
 * session reply is saved through SessionStore and PrefsHolder. A stored referral id, or failing
 * that a pair id, is then sent to the view model. The referral-established event, or the absence
 * of both ids, leads to openNextScreen, which reads two saved flags to pick the next screen.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.BranchLinkCallback
import app.auth.DeepLinkData
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ActivitySplashBinding
import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.viewmodel.UserEnrollmentViewModel
import io.branch.referral.Branch
import session.PrefsHolder
import session.SessionStore

/**
 * The launcher. The link callback runs the version check, which registers the device; the session
 * that comes back is saved, a pending referral or pairing is sent, and the saved choices pick the
 * next screen: language, then terms, then the game.
 */
class SplashActivity : NavigationActivity() {
    private lateinit var mBinding: ActivitySplashBinding
    /**
     * Nullable and set in initUi, so the safe calls below do nothing if initUi has not run.
     */
    private var mViewModel: UserEnrollmentViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initUi() {
        // The view model is scoped to this activity and built by the AndroidViewModel factory with
        // the application-level Controller instance.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(Controller.instance))
            .get(UserEnrollmentViewModel::class.java)
        // Observers go through the companion forwarders with this activity; LiveData delivers to
        // them only while the activity is at least started.
        mViewModel?.apiProgress?.observe(this) { forwardApiProgress(this, it) }
        mViewModel?.apiError?.observe(this) { forwardApiError(this, it) }
        mViewModel?.userSessionApiResponse?.observe(this) { forwardSessionDataResponse(this, it) }
        mViewModel?.referralEstablishedLiveData?.observe(this) { forwardReferralEstablished(this, it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen starts a new Branch session with the
        // current intent data, which may be null.
        Branch.sessionBuilder(this).withCallback(BranchLinkCallback(this)).withData(intent?.data).init()
    }

    private fun onApiProgress(isInProgress: Boolean) {
        // INVISIBLE keeps the bars' space in the layout, so hiding them does not shift other
        // views.
        val visibility = if (isInProgress) View.VISIBLE else View.INVISIBLE
        mBinding.progressbarUp.visibility = visibility
        mBinding.progressbarDown.visibility = visibility
    }

    private fun onApiError(message: String?) {
        mBinding.txtErrorMessage.text = message
        mBinding.txtErrorMessage.visibility = View.VISIBLE
    }

    /**
     * Saved the same way the language screen saves it; a stored referral or pairing id is sent
     * before moving on, and its result moves on.
     */
    private fun onSessionDataResponse(sessionInfo: SessionInfo?) {
        // A null sessionInfo still calls both savers, with null.
        SessionStore.saveUser(sessionInfo?.user)
        SessionStore.saveUserConfig(sessionInfo?.userConfig)
        sessionInfo?.sessionId?.let {
            // The reads below need PrefsHolder.instance to be set, either here or earlier.
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            PrefsHolder.instance!!.putString("session_id", it)
        }
        val prefs = PrefsHolder.instance!!.prefs
        // The empty default makes a missing key count as no referral; a referral id wins over a
        // pair id when both are stored.
        if (!prefs.getString("referral_user_id", "").isNullOrEmpty()) {
            mViewModel?.setReferralUser(DeepLinkData.appName)
        } else if (!prefs.getString("pair_user_id", "").isNullOrEmpty()) {
            mViewModel?.setPair(DeepLinkData.appName)
        } else {
            // With neither id stored, nothing further is awaited and the next screen opens at
            // once.
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        val prefs = PrefsHolder.instance!!.prefs
        // Checks run in order. Example: language saved but terms not accepted opens the welcome
        // screen, whatever the later flags say.
        if (!prefs.getBoolean("is_language_saved", false)) {
            openLanguageActivity(REQUEST_DEFAULT, true)
        } else if (!prefs.getBoolean("was_terms_accepted", false)) {
            openWelcomeActivity()
        } else {
            openGameActivity()
        }
    }

    companion object {
        @JvmStatic
        fun forwardApiProgress(activity: SplashActivity, isInProgress: Boolean) {
            activity.onApiProgress(isInProgress)
        }

        @JvmStatic
        fun forwardApiError(activity: SplashActivity, message: String?) {
            activity.onApiError(message)
        }

        @JvmStatic
        fun forwardSessionDataResponse(activity: SplashActivity, sessionInfo: SessionInfo?) {
            activity.onSessionDataResponse(sessionInfo)
        }

        @JvmStatic
        fun forwardReferralEstablished(activity: SplashActivity, established: Boolean) {
            // established is ignored: a false value moves on just as a true one does.
            activity.openNextScreen()
        }
    }
}
