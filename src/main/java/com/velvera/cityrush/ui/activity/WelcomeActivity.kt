/*
 * Shows the welcome screen, where the user must tick a terms checkbox before going on to the game.
 * onCreate inflates the binding, and initUi, which reads that binding, must run after it. initUi
 * loads the stored user_config JSON into the layout and turns the terms and privacy titles inside
 * the agreement text into tappable links. The start button checks the box, records acceptance in
 * preferences and opens the game after a short delay.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityWelcomeBinding
import com.velvera.cityrush.model.UserConfig
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.CallbackDispatchRunnable
import com.velvera.cityrush.utility.ClickableLinkSpan
import com.velvera.cityrush.utility.ViewUtils
import com.google.gson.Gson
import session.PrefsHolder

class WelcomeActivity : NavigationActivity() {
    /**
     * Set in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, false, isLandscapeMode())
        val gson = Gson()
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefs = PrefsHolder.instance!!
        // A missing key gives the empty default, for which Gson returns null, so the layout must
        // cope with a null appConfig.
        mBinding.appConfig =
            gson.fromJson(prefs.preferences.getString("user_config", ""), UserConfig::class.java)
        setClickListeners()
    }

    /**
     * Every tapped view gets haptic feedback, but only btnStartEarning does anything further.
     */
    fun onClick(view: View) {
        ViewUtils.performHapticFeedback(view)
        when (view) {
            mBinding.btnStartEarning -> {
                if (!validate()) return

                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                val prefs = PrefsHolder.instance!!
                // Acceptance is stored only after validate passes and before the game is opened.
                prefs.putBoolean("was_terms_accepted", true)

                val openGame: () -> Unit = { openGameActivity() }
                // The game activity opens 120 ms later on the main thread, through
                // CallbackDispatchRunnable wrapping the openGame lambda.
                Handler(Looper.getMainLooper()).postDelayed(CallbackDispatchRunnable(openGame, 0), 120L)
            }
        }
    }

    private fun setClickListeners() {
        val gs = arrayOf(
            Pair(
                getString(R.string.title_terms_service),
                View.OnClickListener { openTermsConditionActivity() }),
            Pair(
                getString(R.string.title_privacy_policy),
                View.OnClickListener { openPrivacyPolicyActivity() })
        )

        // Turn each link title found in the text into a clickable span
        val txtTermsCondition = mBinding.txtTermsCondition
        val cl = SpannableString(txtTermsCondition.text)
        var startIndex = -1
        // Each search starts one character past the previous match, so the privacy title is looked
        // for after the terms title. If a title is absent, startIndex becomes -1 and the next
        // search restarts at 0. For example, with terms found at 20, privacy is searched from 21.
        for (link in gs) {
            val span = ClickableLinkSpan(link)
            startIndex = txtTermsCondition.text.toString().indexOf(link.first, startIndex + 1)
            if (startIndex != -1) {
                cl.setSpan(span, startIndex, startIndex + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        mBinding.txtTermsCondition.movementMethod = LinkMovementMethod.getInstance()
        // The spans respond to taps only because the text is set as SPANNABLE and
        // LinkMovementMethod is installed.
        mBinding.txtTermsCondition.setText(cl, TextView.BufferType.SPANNABLE)
    }

    private fun validate(): Boolean {
        // An unticked box shows a toast and stops the start button's action.
        return if (!mBinding.ctTermsCondition.isChecked) {
            toast(getString(R.string.error_accept_our_terms_and_conditions))
            false
        } else true
    }
}
