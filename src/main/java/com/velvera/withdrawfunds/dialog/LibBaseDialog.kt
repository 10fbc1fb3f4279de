/*
 * Base dialog that strips the title, gives the window a transparent background at full width, and
 * blocks cancelling, plus helpers to show it once per tag and to show toasts. onCreateDialog sets
 * up the window first, then onStart applies the background and layout again, turns off cancelling
 * and dims what lies behind. show(activity, tag) checks that the activity is alive and the tag is
 * free before it commits synchronously. Both toast helpers share one toast field, so each new
 * toast cancels the previous one.
 */
package com.velvera.withdrawfunds.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.databinding.LibLayoutToastBinding
import app.survey.WithdrawStorage
import styling.ViewStyler

abstract class LibBaseDialog : DialogFragment() {
    /**
     * Most recent toast from either helper, kept so the next call can cancel it before showing
     * another.
     */
    private var toast: Toast? = null

    private fun showCustomToast(text: String?) {
        toast?.cancel()
        toast = Toast(requireContext())
        val toastBinding = LibLayoutToastBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.lib_layout_toast, null))
        toastBinding.tvTitle.text = text
        // Both colours come from the stored config and fall back to #572A93 when the config or its
        // field is null.
        ViewStyler.applyGradient(
            toastBinding.tvTitle,
            WithdrawStorage.loadConfig()?.startTopGradientColors ?: "#572A93",
            WithdrawStorage.loadConfig()?.endTopGradientColors ?: "#572A93",
            50f, 50f, 50f, 50f
        )
        toast?.view = toastBinding.root
        toast?.duration = Toast.LENGTH_SHORT
        toast?.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dialog without a window is returned as is, with none of the setup below.
        var window = dialog.window ?: return dialog

        // The title feature must be requested before any content is set on the window.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog (for example when the fragment is embedded) there is no window to
        // style.
        if (dialog == null) return

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // With both of these off, neither a touch outside nor the back key closes the dialog, so
        // only an explicit dismiss does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes

        // The attributes are written back so the window applies the 0.7 dim.
        layoutParams?.dimAmount = 0.7f
        dialog?.window?.attributes = layoutParams
    }
    
    /**
     * Every subclass shares the tag "LibBaseDialog" here, so while one is showing, a second shown
     * through this overload is refused.
     */
    open fun show(activity: FragmentActivity): LibBaseDialog? {
        return show(activity, TAG)
    }

    fun toast(text: String?) {
        showCustomToast(text)
    }

    fun toastHtml(text: String?) {
        toast?.cancel()
        // The text is wrapped in big tags before HTML parsing, and a null text is shown as the
        // word null.
        toast = Toast.makeText(requireContext(), HtmlCompat.fromHtml("<big>$text</big>", HtmlCompat.FROM_HTML_MODE_LEGACY), Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun show(activity: FragmentActivity, tag: String?): LibBaseDialog? {
        // A finishing or destroyed activity cannot host a new fragment, so null is returned.
        if (activity.isFinishing || activity.isDestroyed) return null

        try {
            val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
            // An existing fragment under the same tag means nothing new is added, which stops
            // repeated calls from stacking dialogs.
            if (fragment != null) {
                return null
            }
            // showNow commits at once, so a later findFragmentByTag sees this dialog, and any
            // exception it throws is printed and turns into a null result.
            showNow(activity.supportFragmentManager, tag)
            return this
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        private val TAG = "LibBaseDialog"
    }
}
