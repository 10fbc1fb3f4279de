/*
 * A non-cancelable bottom sheet that asks for a rating and reports the choice through
 * ButtonClickListener. onCreateView inflates mBinding and onViewCreated then binds this sheet as
 * the layout's click listener, so initUi depends on that order.
 */
package com.velvera.cityrush.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.velvera.cityrush.R
import com.velvera.cityrush.bottomsheet.base.BaseBottomSheet
import com.velvera.cityrush.databinding.BottomSheetRatingBinding
import com.velvera.cityrush.utility.ViewUtils

class BottomSheetRating : BaseBottomSheet(), View.OnClickListener {

    // UI Component
    private lateinit var mBinding: BottomSheetRatingBinding

    // UI Variables
    var mButtonClick: ButtonClickListener? = null

    private fun initUi() {
        mBinding.apply {
            clickListener = this@BottomSheetRating
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onClick(v: View?) {
        if(v != null){
            ViewUtils.performHapticFeedback(v)
        }
        // The rating button reports true and the close button reports false; any other view only
        // gets the haptic feedback.
        when (v) {
            mBinding.btnRating -> {
                mButtonClick?.onButtonClick(true)
                dismiss()
            }
            mBinding.btnClose -> {
                mButtonClick?.onButtonClick(false)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = BottomSheetRatingBinding.inflate(inflater, container, false)
        // Back presses and outside taps cannot close the sheet, so the two buttons are the only
        // way out.
        isCancelable = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun show(activity: FragmentActivity): BaseBottomSheet {
        return super.show(activity, "BottomSheetRating")
    }

    interface ButtonClickListener {
        fun onButtonClick(isRated: Boolean)
    }

    companion object


}
