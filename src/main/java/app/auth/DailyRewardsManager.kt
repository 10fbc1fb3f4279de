package app.auth

import androidx.appcompat.app.AppCompatActivity
import mediation.AdProvider as AdLoadError
import mediation.AdListener as RewardedAdCallback
import adsmanager.AdsCallback
import app.ads.AdEventListener
import listener.AlertCallback
import com.velvera.cityrush.R
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.model.User
import com.velvera.cityrush.utility.RewardCountDownTimer
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.WatchVideoViewModel
import com.google.gson.Gson
import com.velvera.cityrush.R as TapjoyR
import session.PrefsHolder
import session.SessionStore

/**
 * Manager responsible for daily rewarded video ads.
 *
 * Responsibilities:
 * - Showing rewarded or interstitial ads via AdsBootstrap
 * - Presenting dialogs for confirmation, errors
 * - Reacting to the video eligibility check
 * - Claiming earned coins via the daily video reward of [WatchVideoViewModel]
 *
 * Implements [RewardedAdCallback] to receive callbacks about reward and ad state.
 */
class DailyRewardsManager : RewardCountDownTimer.CountdownListener, RewardedAdCallback,
    AdEventListener, AdsCallback {

    /**
     * Must be set before any dialog, error or claim path runs, because every one of them reads it.
     */
    lateinit var activityContext: AppCompatActivity
    var countDownTimer: RewardCountDownTimer? = null
    var paused: Boolean = false
    var dailyRewardStateListener: Listener? = null
    var watchVideoViewModel: WatchVideoViewModel? = null
    var pendingInterstitialReward: Boolean = false
    /**
     * Set only when the user confirms the watch dialog. Without it, onRewarded claims nothing.
     */
    var rewardRequested: Boolean = false
    /**
     * Stays true until the first eligibility check, from onAdLoaded or onFinish. While it is true,
     * resume does not restart the countdown.
     */
    var needsUserCheck: Boolean = true

    val apiProgressObserver = RewardProgressObserver(this)
    val apiErrorObserver = RewardErrorObserver(this)
    val rewardReceivedObserver = RewardCoinsObserver(this)
    val canWatchVideoObserver = CanWatchVideoObserver(this)
    val lifecycleObserver = RewardLifecycleObserver(this)

    /**
     * Callback interface for broadcasting reward states back to the parent host.
     */
    interface Listener {
        /**
         * Triggered when the reward process transitions in/out of progress.
         */
        fun onRewardProcessing(isProcessing: Boolean?)
        /**
         * Shows or hides the reward dialog overlay.
         */
        fun onShowRewardDialog(show: Boolean?)
        /**
         * Indicates whether the daily reward can currently be claimed.
         */
        fun onDailyRewardStateUpdates(canWatch: Boolean?)
        /**
         * Fired when the user has successfully claimed their coins.
         */
        fun isRewardReceive()
        /**
         * Triggered when the rewarded ad fails.
         */
        fun onRewardError(message: String?)
    }

    /**
     * Follows the app going to the background and back while the activity lives, see
     * [ManagerLifecycleCollector]; suspends until the activity is destroyed.
     */
    suspend fun checkForReward() = ManagerLifecycleCollector(this).collect()

    override fun onTick() {
    }

    /**
     * The end of the countdown marks the first check as done and checks eligibility again.
     */
    override fun onFinish() {
        needsUserCheck = false
        checkCanWatchVideo()
    }

    /**
     * Shows error dialog after eligibility check fails, highlighting the reward error.
     *
     * @param message Error message from backend or internal logic.
     */
    fun showErrorDialog(message: String) {
        // Clears the request, so a reward callback that arrives after this error claims nothing.
        rewardRequested = false
        dailyRewardStateListener?.onShowRewardDialog(true)

        DialogHelper()
            .setIcon(R.drawable.ic_warningusers)
            .setTitle(activityContext.getString(R.string.something_went_wrong))
            .setMessage(message)
            .setPositiveButtonText(activityContext.getString(TapjoyR.string.ok))
            .setCancelableDialog(false)
            .setShowCloseIcon(false)
            .setListeners(object : AlertCallback {
                override fun onButtonClick(accepted: Boolean) {
                    dailyRewardStateListener?.onShowRewardDialog(false)
                    if (accepted) {
                        // Restart the countdown from its full duration
                        countDownTimer?.let { countdown ->
                            countdown.tickRunnable?.let { countdown.handler?.removeCallbacks(it) }
                            countdown.isRunning = true
                            countdown.remainingMillis = countdown.durationMillis
                            countdown.tickRunnable?.let { countdown.handler?.postDelayed(it, 1000L) }
                        }
                    }
                }
            })
            .show(activityContext)
    }

    /**
     * Shows a confirmation dialog before running [action].
     *
     * @param action Parameterless action block to trigger after user confirmation.
     */
    fun showConfirmDialog(action: () -> Unit) {
        dailyRewardStateListener?.onShowRewardDialog(true)
        DialogHelper()
            .setIcon(R.drawable.ic_giftips)
            .setTitle(activityContext.getString(R.string.daily_gift))
            .setMessage(activityContext.getString(R.string.msg_watch_video))
            .setPositiveButtonText(activityContext.getString(R.string.dialog_watch_now))
            .setListeners(object : AlertCallback {
                override fun onButtonClick(accepted: Boolean) {
                    dailyRewardStateListener?.onShowRewardDialog(false)
                    // Marks the request before the ad is shown, so the later reward callback can
                    // pass its gate.
                    if (accepted) {
                        rewardRequested = true
                        action()
                    }
                }
            })
            .show(activityContext)
    }

    /**
     * Reports the daily reward as available when the stored user can watch a video for the present.
     */
    fun checkCanWatchVideo() {
        // Restores the user from the saved JSON when the session has none. When no stored user
        // parses, nothing is reported.
        if (SessionStore.currentUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val userJson = PrefsHolder.instance!!.prefs.getString("user_details", "")
            SessionStore.currentUser = Gson().fromJson(userJson, User::class.java)
        }
        // Only a true flag is reported. A false or unknown flag leaves the listener's state as it
        // was.
        if (SessionStore.currentUser?.canWatchVideoForPresent == true) {
            dailyRewardStateListener?.onDailyRewardStateUpdates(true)
        }
    }

    /**
     * Callback triggered once the rewarded video ad fails to load or show.
     *
     * @param error Error of the failed ad.
     */
    override fun onAdFailed(error: AdLoadError) {
        dailyRewardStateListener?.onDailyRewardStateUpdates(false)
        dailyRewardStateListener?.onRewardError(activityContext.getString(2131951802))
    }

    /**
     * Only the first load triggers the check, and later loads are ignored.
     */
    override fun onAdLoaded() {
        if (needsUserCheck) {
            needsUserCheck = false
            checkCanWatchVideo()
        }
    }

    companion object {
        const val DEFAULT_TIMER_SECONDS = 30L
        const val MILLIS = 1000L

        // Global process flag to prevent multiple active reward claims
        var rewardInProgress: Boolean = false
    }

    /**
     * Claims the reward when the activity is on top, the user requested it and no claim is running.
     */
    override fun onRewarded() {
        // All three gates must hold: the activity is on top, the request was confirmed, and no
        // claim is running. The coins observer clears the claim guard.
        if (ViewUtils.isTopActivity(activityContext::class.java) && rewardRequested && !rewardInProgress) {
            // Set before the claim call, so a second callback made in the meantime is rejected.
            rewardInProgress = true
            // The countdown stays stopped until the result dialog is dismissed.
            countDownTimer?.let { countdown ->
                countdown.isRunning = false
                countdown.tickRunnable?.let { countdown.handler?.removeCallbacks(it) }
            }
            watchVideoViewModel?.watchDailyVideo()
        }
    }

    override fun onAdClosed() {
    }
    override fun onAdLoad() {
    }

    override fun onFirstInterstitialLoaded(loadTimeMillis: Long, sdkInitializationDelayMillis: Long) {
    }

    override fun onInterstitialAdHidden() {
        // Claim the reward deferred for an interstitial once it is closed
        if (pendingInterstitialReward) {
            // onRewarded still requires rewardRequested, which confirming the dialog set.
            onRewarded()
            pendingInterstitialReward = false
        }
    }

    override fun onSurveyDidClose() {
    }
}
