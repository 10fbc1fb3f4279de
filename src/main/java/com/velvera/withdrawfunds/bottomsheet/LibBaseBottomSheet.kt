package com.velvera.withdrawfunds.bottomsheet

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.survey.WithdrawStorage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.databinding.LibLayoutToastBinding
import styling.ViewStyler

/**
 * Base of the library's bottom sheets: shown once per tag, opened fully or at peek height, with
 * the themed toast.
 */
abstract class LibBaseBottomSheet : BottomSheetDialogFragment() {
    private var toast: Toast? = null

    open fun show(activity: FragmentActivity): LibBaseBottomSheet {
        return show(activity, TAG)
    }

    /** Nothing is shown for a finishing activity or while a sheet with this tag is up. */
    fun show(activity: FragmentActivity, tag: String?): LibBaseBottomSheet {
        if (activity.isFinishing || activity.isDestroyed) return this
        val manager = activity.supportFragmentManager
        if (manager.findFragmentByTag(tag) != null || manager.isStateSaved) return this
        showNow(manager, tag)
        return this
    }

    /** true opens the sheet fully and skips the collapsed state. */
    fun setExpanded(expanded: Boolean) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.skipCollapsed = expanded
        if (expanded) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun toast(text: String?) {
        toast?.cancel()
        toast = Toast(requireContext())
        val toastBinding = LibLayoutToastBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.lib_layout_toast, null))
        toastBinding.tvTitle.text = text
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

    companion object {
        private const val TAG = "LibBaseBottomSheet"
    }
}
