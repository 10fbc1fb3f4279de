/*
 * Holds helpers for view visibility, vibration and haptic feedback gated by a stored preference,
 * button tinting, activity liveness and margin updates, mostly fetching system services from
 * Controller.getInstance(). applyInsetsPadding snapshots a view group's spacing for
 * InsetsPaddingListener, which calls back into updateMargins.
 */
package com.velvera.cityrush.utility

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.controller.Controller
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import session.PrefsHolder
import java.util.concurrent.TimeUnit

/**
 * A bunch of utilities for managing views, haptics and window insets.
 */
object ViewUtils {

    /**
     * HTML escaping is off, so characters such as < and & stay as they are in JSON output.
     */
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    // Returns true if the topmost running task's activity matches [c]
    fun <T> isTopActivity(c: Class<T>): Boolean {
        val activityManager = Controller.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.appTasks
        val isTopActivity =
            if (tasks.isEmpty()) false
            else tasks[0].taskInfo.topActivity?.className.toString().equals(c.name, true)
        return isTopActivity
    }

    // Performs a haptic vibration if haptic feedback is enabled in preferences
    fun vibrateIfEnabled(view: View) {
        // Creates the shared PrefsHolder on first use so the non-null assertion below cannot fail.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val prefsHolder = PrefsHolder.instance
        // The preference defaults to true, so vibration stays on until the key is stored as false.
        if (prefsHolder!!.prefs.getBoolean("game_viration", true)) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            val prefsHolder = PrefsHolder.instance
            if (prefsHolder!!.prefs.getBoolean(
                    "game_viration",
                    true
                )
            ) {
                val feedbackDuration: Long = 50
                when {
                    // API 31 and later take the default vibrator from VibratorManager and vibrate
                    // for 50 ms.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        val vibratorManager = Controller.getInstance()
                            .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        val vibrator = vibratorManager.defaultVibrator
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(feedbackDuration)
                        }
                    }

                    // API 26 to 30 use a 50 ms one-shot effect at the default amplitude.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        val vibrator = Controller.getInstance()
                            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(VibrationEffect.createOneShot(feedbackDuration, VibrationEffect.DEFAULT_AMPLITUDE))
                        }
                    }

                    else -> {
                        val vibrator = Controller.getInstance()
                            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (vibrator.hasVibrator()) {
                            // Below API 26 the pulse is 5 ms, since converting milliseconds to
                            // milliseconds leaves the value unchanged.
                            val vib = TimeUnit.MILLISECONDS.toMillis(5L)
                            @Suppress("DEPRECATION")
                            vibrator.vibrate(vib)
                        }
                    }
                }
            }
        }
    }

    fun getTrimmedText(text: AppCompatEditText): String = text.text.toString().trim()

    /**
     * Captures the current margins and paddings once, as fixed bases; each later insets dispatch
     * adds insets to these bases, not to the previous result, so spacing does not keep growing.
     */
    fun applyInsetsPadding(viewGroup: ViewGroup, addMargin: Boolean, onlyApplyHorizontalInset: Boolean) {
        val lp = viewGroup.layoutParams
        // Layout params without margins give base margins of 0; left and right fill the listener's
        // start and end slots.
        val leftMargin   = if (lp is ViewGroup.MarginLayoutParams) lp.leftMargin   else 0
        val rightMargin  = if (lp is ViewGroup.MarginLayoutParams) lp.rightMargin  else 0
        val topMargin    = if (lp is ViewGroup.MarginLayoutParams) lp.topMargin    else 0
        val bottomMargin = if (lp is ViewGroup.MarginLayoutParams) lp.bottomMargin else 0
        val topPadding    = viewGroup.paddingTop
        val bottomPadding = viewGroup.paddingBottom
        val leftPadding   = viewGroup.paddingLeft
        val rightPadding  = viewGroup.paddingRight

        viewGroup.setOnApplyWindowInsetsListener(
            InsetsPaddingListener(
                onlyApplyHorizontalInset,
                addMargin,
                leftMargin, rightMargin,
                leftPadding, rightPadding,
                topMargin, bottomMargin,
                topPadding, bottomPadding
            )
        )
    }

    // Performs a virtual-key style haptic feedback on the view
    fun performHapticFeedback(view: View) {
        // Turned on first so the call below is not skipped when the view had haptics disabled.
        view.isHapticFeedbackEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        } else {
            @Suppress("DEPRECATION")
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * Null gives false and an Application true; an activity is alive until destroyed, and any
     * other context is treated as alive.
     */
    fun isActivityAlive(context: Context?): Boolean {
        if (context == null) return false
        if (context is Application) return true
        if (context is FragmentActivity) return !context.isDestroyed
        if (context is Activity) return !context.isDestroyed
        return true
    }

    fun setButtonTint(btn: MaterialButton, resId: Int) {
        // A failed lookup, such as an unknown resource id, is printed and leaves the existing tint
        // in place.
        try {
            btn.backgroundTintList = ContextCompat.getColorStateList(Controller.getInstance(), resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    // Updates one or more margin values on a view's MarginLayoutParams
    fun updateMargins(view: View, topMargin: Int = 0, bottomMargin: Int = 0, startMargin: Int = 0, endMargin: Int = 0) {
        // Requires MarginLayoutParams; any other layout params make this cast throw.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // A zero argument means keep the current value, so this method cannot set a margin to 0.
        // Example: updateMargins(v, topMargin = 24) on margins of 8 on every side leaves 8, 24, 8,
        // 8.
        val sM = startMargin.takeIf { it != 0 } ?: MarginLayoutParamsCompat.getMarginStart(view.layoutParams as ViewGroup.MarginLayoutParams)
        val tM = topMargin.takeIf { it != 0 } ?: ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val eM = endMargin.takeIf { it != 0 } ?: MarginLayoutParamsCompat.getMarginEnd(view.layoutParams as ViewGroup.MarginLayoutParams)
        val bM = bottomMargin.takeIf { it != 0 } ?: ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // setMargins takes left, top, right and bottom, so the start and end values land in the
        // left and right slots.
        params.setMargins(sM, tM, eM, bM)
        view.layoutParams = params
    }
}
