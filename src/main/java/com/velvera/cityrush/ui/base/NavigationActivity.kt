/*
 * Gives each screen that extends it shared helpers for moving between activities and for showing
 * the rate, rating, feedback and file-picker bottom sheets. Starts through startActivity, finish
 * and finishAffinity go through overrides that add the forward slide transition, so the open*
 * helpers only build an Intent. The rating flow shares state through PrefsHolder keys and
 * Controller.isFeedbackShown. Once was_feedback_shown is set, the rate sheet is no longer offered.
 * A dismissal stores the current time as previous_shown_date.
 */
package com.velvera.cityrush.ui.base

import android.content.Intent
import android.os.Bundle
import com.evmemex.mediafilepicker.bottomsheet.BottomSheetFilePicker
import com.velvera.cityrush.BuildConfig
import com.velvera.cityrush.R
import com.velvera.cityrush.bottomsheet.BottomSheetFeedback
import com.velvera.cityrush.bottomsheet.BottomSheetRate
import com.velvera.cityrush.bottomsheet.BottomSheetRating
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.ui.activity.ContactUsActivity
import com.velvera.cityrush.ui.activity.EditProfileActivity
import com.velvera.cityrush.ui.activity.FriendsActivity
import com.velvera.cityrush.ui.activity.GameMapActivity
import com.velvera.cityrush.ui.activity.HowToPlayActivity
import com.velvera.cityrush.ui.activity.InviteFriendActivity
import com.velvera.cityrush.ui.activity.LanguageSelectionActivity
import com.velvera.cityrush.ui.activity.NewWithdrawActivity
import com.velvera.cityrush.ui.activity.OffersActivity
import com.velvera.cityrush.ui.activity.PrivacyPolicyActivity
import com.velvera.cityrush.ui.activity.SettingActivity
import com.velvera.cityrush.ui.activity.SplashActivity
import com.velvera.cityrush.ui.activity.TermsConditionActivity
import com.velvera.cityrush.ui.activity.WelcomeActivity
import com.velvera.cityrush.ui.activity.WithdrawActivity
import com.velvera.cityrush.utility.AppLog
import mediapicker.MediaListenerCallback
import session.PrefsHolder

@Suppress("unused")
abstract class NavigationActivity : BaseActivity() {

    /**
     * Plays the forward transition pair after closing. openGameActivity and openWelcomeActivity
     * end through this, so those exits animate the same way.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
    }

    /**
     * Used by openSplashActivity, which finishes this activity and the ones below it in the task
     * with the same transition.
     */
    override fun finishAffinity() {
        super.finishAffinity()
        overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
    }
    
    fun openContactUsActivity() {
        startActivity(Intent(this@NavigationActivity, ContactUsActivity::class.java))
    }

    fun openEditProfileActivity() {
        startActivity(Intent(this@NavigationActivity, EditProfileActivity::class.java))
    }

    /**
     * The listener reports whether the user submitted. Only a submission leads to the thank-you
     * dialog, and a cancel shows nothing more.
     */
    fun openFeedbackDialog() {
        BottomSheetFeedback().apply {
            mButtonClick = object : BottomSheetFeedback.BottomSheetFeedbackListener {
                override fun onButtonClick(submitted: Boolean) {
                    if (submitted) {
                        openFeedbackThankYouDialog()
                    }
                }
            }
        }.show(this@NavigationActivity)
    }

    fun openFeedbackThankYouDialog() {
        // PrefsHolder is a lazily created shared instance. Each use in this class creates it first
        // if it is still null, so the !! that follows finds an instance.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        // Marks feedback as given under the key that openRateDialog checks, so the rate sheet is
        // not offered again.
        PrefsHolder.instance!!.putBoolean2("was_feedback_shown", true)

        DialogHelper()
            .setIcon(R.drawable.ic_happy_emoji)
            .setMessage(getString(R.string.title_feedback_thank_you))
            .setPositiveButtonText(getString(R.string.title_ok))
            .setListeners(null)
            .show(this)
    }

    /**
     * Every actionOption registers the callback, and only option 9 also sets it as the picker
     * action first. The sheet is added under the fragment tag "take_all".
     */
    fun openFilePicker(actionOption: Int, callback: MediaListenerCallback) {
        BottomSheetFilePicker().apply {
            setApplicationId(BuildConfig.APPLICATION_ID)
            if (actionOption != 9) {
                setMediaListenerCallback(actionOption, callback)
            } else {
                setAction(actionOption)
                setMediaListenerCallback(actionOption, callback)
            }
            setActionButtonBg(R.drawable.bg_action_button)
            show(supportFragmentManager, "take_all")
        }
    }

    fun openFriendsActivity() {
        startActivity(Intent(this@NavigationActivity, FriendsActivity::class.java))
    }

    /**
     * Finishes the current screen after starting the map, so Back from the map does not return
     * here.
     */
    fun openGameActivity() {
        startActivity(Intent(this@NavigationActivity, GameMapActivity::class.java))
        finish()
    }

    fun openHowToPlayActivity() {
        startActivity(Intent(this@NavigationActivity, HowToPlayActivity::class.java))
    }

    fun openInviteFriendActivity() {
        startActivity(Intent(this@NavigationActivity, InviteFriendActivity::class.java))
    }

    /**
     * requestType comes before a parameter with no default. To rely on REQUEST_DEFAULT, a caller
     * must pass isShouldFinish by name, for example openLanguageActivity(isShouldFinish = true).
     */
    fun openLanguageActivity(requestType: Int = REQUEST_DEFAULT, isShouldFinish: Boolean) {
        val intent = Intent(this@NavigationActivity, LanguageSelectionActivity::class.java)
        intent.putExtra(REQUEST_KEY, requestType)
        startActivity(intent)

        if (isShouldFinish) {
            finish()
        }
    }

    fun openNewWithdrawActivity() {
        startActivity(Intent(this@NavigationActivity, NewWithdrawActivity::class.java))
    }

    fun openOffersActivity() {
        startActivity(Intent(this@NavigationActivity, OffersActivity::class.java))
    }

    fun openPrivacyPolicyActivity() {
        startActivity(Intent(this@NavigationActivity, PrivacyPolicyActivity::class.java))
    }

    /**
     * Two guards stop the sheet. One is the stored was_feedback_shown flag and the other is
     * Controller.isFeedbackShown, which any button on this sheet sets.
     */
    fun openRateDialog() {
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        if (PrefsHolder.instance!!.prefs.getBoolean("was_feedback_shown", false)) {
            return
        }

        if (Controller.isFeedbackShown) {
            return
        }

        BottomSheetRate().apply {
            mButtonClick = object : BottomSheetRate.BottomSheetRateListener {
                override fun onButtonClick(option: Int) {
                    // Set before acting on the choice, so every option, a dismissal included,
                    // keeps openRateDialog from reopening the sheet while that flag stays true.
                    Controller.isFeedbackShown = true

                    // Option 1 hands off to the store rating and 2 to the feedback sheet. Any
                    // other value records the current time in milliseconds as previous_shown_date.
                    when (option) {
                        1 -> {
                            showGooglePlayRating()
                        }
                        2 -> {
                            openFeedbackDialog()
                        }
                        else -> {
                            val d = System.currentTimeMillis()
                            if (PrefsHolder.instance == null) {
                                PrefsHolder.instance = PrefsHolder()
                            }
                            PrefsHolder.instance!!.prefs.edit().putLong("previous_shown_date", d).apply()
                        }
                    }
                }
            }
        }.show(this@NavigationActivity)
    }

    fun openRatingDialog() {
        BottomSheetRating().apply {
            mButtonClick = object : BottomSheetRating.ButtonClickListener {
                // A positive answer opens the store listing and sets was_feedback_shown, which
                // also blocks openRateDialog. Otherwise only the time of this showing is stored.
                override fun onButtonClick(isRated: Boolean) {
                    if (isRated) {
                        AppLog.openPlayStore(this@NavigationActivity)
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        PrefsHolder.instance!!.putBoolean2("was_feedback_shown", true)
                    } else {
                        val d = System.currentTimeMillis()
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        PrefsHolder.instance!!.prefs.edit().putLong("previous_shown_date", d).apply()
                    }
                }
            }
        }.show(this@NavigationActivity)
    }

    fun openSettingActivity() {
        startActivity(Intent(this@NavigationActivity, SettingActivity::class.java))
    }

    /**
     * Calling finishAffinity after starting the splash removes this activity and those beneath it
     * with the same affinity.
     */
    fun openSplashActivity() {
        startActivity(Intent(this@NavigationActivity, SplashActivity::class.java))
        finishAffinity()
    }

    fun openTermsConditionActivity() {
        startActivity(Intent(this@NavigationActivity, TermsConditionActivity::class.java))
    }

    fun openWelcomeActivity() {
        startActivity(Intent(this@NavigationActivity, WelcomeActivity::class.java))
        finish()
    }

    fun openWithdrawActivity() {
        startActivity(Intent(this@NavigationActivity, WithdrawActivity::class.java))
    }

    /**
     * Activity.startActivity(Intent) calls this two-argument form, so every open* helper gets the
     * forward transition from here.
     */
    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
    }

    companion object {
        /**
         * REQUEST_KEY names the Int extra that openLanguageActivity sets. REQUEST_DEFAULT (0) is
         * its default request type.
         */
        const val REQUEST_KEY = "requestType"
        const val REQUEST_DEFAULT = 0
        const val REQUEST_PROFILE = 0x00000001
        const val REQUEST_INVITE_FRIENDS = 0x00000002
    }

}
