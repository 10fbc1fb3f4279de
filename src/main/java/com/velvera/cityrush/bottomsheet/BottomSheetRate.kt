/*
 * Shows a non-cancelable bottom sheet asking whether the user wants to rate. Each of its three
 * buttons passes one mode constant to the listener and then dismisses the sheet. Yes maps to
 * MODE_RATING, No to MODE_FEEDBACK and Close to MODE_CANCEL.
 */
package com.velvera.cityrush.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.R
import com.velvera.cityrush.bottomsheet.base.BaseBottomSheet
import com.velvera.cityrush.databinding.BottomSheetRateBinding
import com.velvera.cityrush.utility.ViewUtils

class BottomSheetRate : BaseBottomSheet(), View.OnClickListener {

    /**
     * These codes are the only values onButtonClick receives from this sheet.
     */
    companion object {
        const val MODE_RATING = 1
        const val MODE_FEEDBACK = 2
        const val MODE_CANCEL = 3
    }

    private lateinit var binding: BottomSheetRateBinding
    var mButtonClick: BottomSheetRateListener? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetRateBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        if (v != null) {
            ViewUtils.performHapticFeedback(v)
        }
        // The listener is called before dismiss; when mButtonClick is null the click still closes
        // the sheet.
        if (v === binding.btnYes) {
            mButtonClick?.onButtonClick(MODE_RATING)
            dismiss()
        } else if (v === binding.btnNo) {
            mButtonClick?.onButtonClick(MODE_FEEDBACK)
            dismiss()
        } else if (v === binding.btnClose) {
            mButtonClick?.onButtonClick(MODE_CANCEL)
            dismiss()
        }
    }

    /**
     * Uses a fixed tag, so every instance is added under the same tag name.
     */
    override fun show(activity: FragmentActivity): BaseBottomSheet {
        return super.show(activity, "BottomSheetRate")
    }

    /**
     * The value is one of MODE_RATING, MODE_FEEDBACK or MODE_CANCEL.
     */
    interface BottomSheetRateListener {
        fun onButtonClick(value: Int)
    }
}
