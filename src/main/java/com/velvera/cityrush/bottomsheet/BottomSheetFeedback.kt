/*
 * Shows a bottom sheet where the user types a feedback message and sends it through
 * GeneralViewModel.sendFeedback. Send first checks that the message is non-empty, then builds a
 * parameter map with the message and, if available, the session user's id. The view model's
 * LiveData drives the rest: apiProgress swaps the send button for a progress bar, apiError goes to
 * onApiError, and any non-null baseApiResponse reports true to the listener and closes the sheet.
 * Close reports false and dismisses without sending.
 */
package com.velvera.cityrush.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.R
import com.velvera.cityrush.bottomsheet.base.BaseBottomSheet
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.BottomSheetFeedbackBinding
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.GeneralViewModel
import session.SessionStore

class BottomSheetFeedback : BaseBottomSheet(), View.OnClickListener {

    companion object

    private lateinit var mBinding: BottomSheetFeedbackBinding
    private var mViewModel: GeneralViewModel? = null
    var mButtonClick: BottomSheetFeedbackListener? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = BottomSheetFeedbackBinding.inflate(inflater, container, false)
        // Not cancelable, so back presses and outside touches do not close the sheet; only the
        // buttons or a response do.
        isCancelable = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        mBinding.clickListener = this
        initViewModel()
    }

    private fun initViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory(
            Controller.instance
        )
        // Scoped to this fragment, so the view model and its pending request belong to this sheet.
        mViewModel = ViewModelProvider(this, factory)[GeneralViewModel::class.java]
        mViewModel?.apiProgress?.observe(this) { onApiProgress(it) }
        mViewModel?.apiError?.observe(this) { onApiError(it) }
        mViewModel?.baseApiResponse?.observe(this) { onBaseApiResponse(it) }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            ViewUtils.performHapticFeedback(v)
        }
        if (v === mBinding.btnSend) {
            if (validate()) {
                sendFeedback()
            }
        } else if (v === mBinding.btnClose) {
            mButtonClick?.onButtonClick(false)
            dismiss()
        }
    }

    private fun validate(): Boolean {
        var flag = true
        // Only an empty string fails; whitespace-only text passes. The message is flagged by
        // replacing the hint, not by setting an error.
        if (mBinding.edtMessage.text.toString().isEmpty()) {
            mBinding.edtMessage.hint = getString(R.string.value_required)
            flag = false
        }
        return flag
    }

    private fun sendFeedback() {
        val mParameters = HashMap<String, Any>()
        mParameters["message"] = mBinding.edtMessage.text.toString()

        if (SessionStore.getUser()?.id != null) {
            // Added only when the session user has an id, and sent as its string form.
            mParameters["userId"] = (SessionStore.getUser()?.id ?: null).toString()
        }

        // If initViewModel has not run yet, mViewModel is null and nothing is sent.
        mViewModel?.sendFeedback(mParameters)
    }

    private fun onApiProgress(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.show(mBinding.progressBar)
            // While loading, the label is cleared and the button disabled so the progress bar
            // shows in its place and a second send cannot start.
            mBinding.btnSend.text = ""
            mBinding.btnSend.isEnabled = false
        } else {
            ViewUtils.hide(mBinding.progressBar)
            mBinding.btnSend.text = getString(R.string.common_send)
            mBinding.btnSend.isEnabled = true
        }
    }

    private fun onApiError(message: String?) {
        DialogHelper.getInstance()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.common_error))
            .setShowCloseIcon(true)
            .setMessage(message)
    }

    private fun onBaseApiResponse(baseModel: BaseModel?) {
        try {
            // Any non-null response counts as success; a null response leaves the sheet open.
            if (baseModel != null) {
                mButtonClick?.onButtonClick(true)
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(activity: FragmentActivity): BaseBottomSheet {
        return super.show(activity, "BottomSheetFeedback")
    }

    /**
     * Receives true after feedback is accepted and false when the user closes the sheet.
     */
    interface BottomSheetFeedbackListener {
        fun onButtonClick(result: Boolean)
    }
}
