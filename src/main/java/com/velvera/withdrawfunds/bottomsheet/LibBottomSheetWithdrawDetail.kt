/*
 * Shows a bottom sheet that collects a withdrawal destination, an optional secondary value and an
 * amount, checks them, asks for confirmation, then sends the request through a view model.
 * onCreateView inflates the layout and binds the loader to it, and onViewCreated runs initUi,
 * which fills the binding from stored info and config and subscribes to the view model's LiveData.
 * A withdraw click runs validate, then opens the confirmation sheet, and that sheet's onConfirm
 * builds the request body. The response refreshes balance and info and opens a success dialog.
 * Cancel and dismiss report an empty id to buttonClick.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.velvera.withdrawfunds.databinding.LibBottomsheetWithdrawDetailBinding
import com.velvera.withdrawfunds.dialog.LibWithdrawSuccessDialog
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.google.gson.Gson
import app.prefs.WithdrawPrefs
import app.survey.WithdrawStorage
import utils.ViewUtils

class LibBottomSheetWithdrawDetail() : LibBaseBottomSheet(), View.OnClickListener {

    companion object {
        /**
         * Used as the fragment tag when show adds this sheet.
         */
        private const val TAG: kotlin.String = "LibBottomSheetWithdrawDetail"
    }

    /**
     * Receives the success dialog's id, or an empty id on cancel or dismiss.
     */
    var buttonClick: com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail.ButtonClickListener? =
        null
    /**
     * Must be set before the sheet is shown, because initUi binds it and uses it to decide whether
     * the secondary row is shown.
     */
    var withdrawOption: com.velvera.withdrawfunds.model.LibWithdrawOption? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created in initViewModel.
     */
    private var mViewModel: com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel? = null
    /**
     * Both bindings are assigned in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LibBottomsheetWithdrawDetailBinding
    lateinit var loaderBinding: com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding

    private fun initUi() {
        setExpanded(true)
        initViewModel()
        binding.setInfo(WithdrawStorage.loadInfo())
        binding.setWithdrawOption(withdrawOption)
        binding.setConfig(WithdrawStorage.loadConfig())
        binding.btnWithdraws.setOnClickListener(this)


        // The secondary name row is shown only when the option asks for it, and it stays hidden
        // when no option is set.
        if (withdrawOption != null && withdrawOption?.isSecondaryFieldNeeded!!) {
            binding.layoutSecondaryName.visibility = View.VISIBLE
            binding.edtSecondaryName.visibility = View.VISIBLE
        } else {
            binding.layoutSecondaryName.visibility = View.GONE
            binding.edtSecondaryName.visibility = View.GONE
        }

    }

    private fun initViewModel() {
        // AndroidViewModelFactory takes an Application, so LibController.getInstance() is passed
        // to it as that Application.
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(com.velvera.withdrawfunds.controller.LibController.getInstance())
        )[com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel::class.java]
        // Observers use viewLifecycleOwner, so they stop when the sheet's view is destroyed.
        mViewModel?.apiProgressMulti?.observe(viewLifecycleOwner) { onApiProgress(it) }
        mViewModel?.apiError?.observe(viewLifecycleOwner) { onApiError(it) }
        mViewModel?.withdrawApiResponse?.observe(viewLifecycleOwner) { onWithdrawResponse(it) }
    }

    private fun onApiError(error: kotlin.String) {
        if (error.isNotEmpty()) {
            toast(error)
        }
    }

    private fun onApiProgress(stringBooleanMap: kotlin.collections.Map<kotlin.String, kotlin.Boolean>) {
        for ((key, value) in stringBooleanMap.entries) {
            // Only the "requestMoneyWithdraw" key toggles the loader, and every other progress key
            // is ignored.
            when (key) {
                "requestMoneyWithdraw" -> if (value) ViewUtils.show(
                    loaderBinding.loaderView
                ) else ViewUtils.hide(
                    loaderBinding.loaderView
                )
            }
        }
    }

    private fun onWithdrawResponse(withdrawHistory: com.velvera.withdrawfunds.model.LibObjectBaseModel<com.velvera.withdrawfunds.model.LibTransactionHistory>?) {
        try {
            // A null response hides the content layout. Otherwise the balance is updated with
            // data.amount, using 0.0 when it is missing, the info is re-read from prefs and the
            // success dialog opens with the same amount.
            withdrawHistory?.let {
                mViewModel?.updateUsersCurrentBalance(it.data?.amount ?: 0.0)
                // The shared prefs holder is created on first use before its preferences are read.
                if (WithdrawPrefs.shared == null) {
                    WithdrawPrefs.shared = WithdrawPrefs()
                }
                binding.setInfo(
                    com.google.gson.Gson().fromJson(
                        WithdrawPrefs.shared!!.preferences.getString(
                            "wallet_fund_WITHDARW_INFO",
                            ""
                        ), com.velvera.withdrawfunds.model.LibWithdrawInfo::class.java
                    )
                )
                openSuccessDialog(it.data?.amount ?: 0.0)
            } ?: run {
                binding.layoutContent.visibility = View.GONE
            }

        } catch (e: Exception) {
            // Any failure while handling the response is only printed, and the sheet stays as it
            // is.
            e.printStackTrace()
        }
    }

    private fun openSuccessDialog(amount: Double) {
        activity?.let { mActivity ->
            val buttonClickListener =
                object : LibWithdrawSuccessDialog.ButtonClickListener {
                    override fun onButtonClick(id: kotlin.String) {
                        buttonClick?.onButtonClick(id)
                        // dismiss() leads to onDismiss, which also calls buttonClick with an empty
                        // id, so listeners get the dialog's id first and the empty id after it.
                        dismiss()
                    }
                }

            val successDialog = LibWithdrawSuccessDialog().apply {
                this.amount = amount
                this.withdrawId = ""
                this.buttonClick = buttonClickListener
            }
            ViewUtils.showDialog(successDialog, mActivity, ViewUtils.fragmentManagerOf(mActivity))
        }

    }

    private fun openWithdrawConfirmationDialog() {
        activity?.let { mActivity ->
            val amount: kotlin.Double =
                ViewUtils.textOf(binding.edtAmount).toDouble()
            val email: kotlin.String = ViewUtils.textOf(binding.edtEmail)
            val buttonClickListener =
                object : LibBottomSheetWithdrawConfirmation.ButtonClickListener {
                    override fun onConfirm() {
                        // The fields are read again at confirmation time, while the amount and
                        // email shown in the confirmation sheet were captured when it opened.
                        val body: HashMap<kotlin.String, kotlin.Any> = hashMapOf()
                        body["type"] = binding.withdrawOption?.type.toString()
                        body["cryptoEmail"] = ViewUtils.textOf(binding.edtEmail)
                        // The amount is sent in hundredths, truncated by toInt, so for example
                        // 12.345 becomes 1234.5 and then 1234.
                        body["moneyRequestedInCoins"] =
                            (ViewUtils.textOf(binding.edtAmount).toDouble() * 100).toInt()

                        // The secondary value is added only when the option needs it, which
                        // mirrors the visibility rule in initUi.
                        if (binding.withdrawOption?.isSecondaryFieldNeeded == true) {
                            body["secondaryField"] =
                                ViewUtils.textOf(binding.edtSecondaryName)
                        }

                        mViewModel?.withdrawAmount(body)
                    }
                }

            LibBottomSheetWithdrawConfirmation().apply {
                this.buttonClick = buttonClickListener
                this.withdrawOption = this@LibBottomSheetWithdrawDetail.withdrawOption
                this.amount = amount
                this.email = email
            }.show(mActivity)
        }
    }

    /**
     * Runs the checks in order and stops at the first that fails, showing its toast: empty input,
     * bad email format when the option is an email, empty amount, amount above the stored balance,
     * then amount below the option's minimum. Any exception, such as a non-numeric amount or
     * balance, shows a generic toast and returns false.
     */
    private fun validate(): Boolean {
        try {
            val isValid: Boolean
            if (ViewUtils.textOf(binding.edtEmail).isEmpty()) {
                toast(
                    getString(com.velvera.withdrawfunds.R.string.lib_empty_email_message) + " "
                            + binding.withdrawOption?.inputName
                )
                isValid = false
            } else if (binding.withdrawOption?.isEmail == true && ViewUtils.textOf(binding.edtEmail).let {
                    TextUtils.isEmpty(it) || !Patterns.EMAIL_ADDRESS.matcher(it).matches()
                }
            ) {
                toast(
                    getString(com.velvera.withdrawfunds.R.string.lib_email_invalid) + " "
                            + binding.withdrawOption?.inputName
                )
                isValid = false
            } else if (ViewUtils.textOf(binding.edtAmount).isEmpty()) {
                toast(getString(com.velvera.withdrawfunds.R.string.lib_empty_amount))
                isValid = false
            } else {
                val amount = ViewUtils.textOf(binding.edtAmount).toDouble()
                if (WithdrawPrefs.shared == null) {
                    WithdrawPrefs.shared = WithdrawPrefs()
                }
                val info = Gson().fromJson(
                    WithdrawPrefs.shared!!.preferences.getString("wallet_fund_WITHDARW_INFO", ""),
                    LibWithdrawInfo::class.java
                )
                // A missing info object or balance counts as a balance of 0.0, so any positive
                // amount fails here. For example, a balance of "50.0" with an amount of 60 fails.
                if (amount > (info?.userBalance ?: "0.0").toDouble()) {
                    toast(getString(com.velvera.withdrawfunds.R.string.lib_amount_greater_than_max))
                    isValid = false
                } else if (binding.withdrawOption != null && !ViewUtils.textOf(binding.edtAmount).isEmpty() && binding.withdrawOption?.minWithdrawAmount != null && ViewUtils.textOf(
                        binding.edtAmount
                    ).toDouble() < (binding.withdrawOption?.minWithdrawAmount ?: "0.0").toDouble()
                ) {
                    toast(getString(com.velvera.withdrawfunds.R.string.lib_amount_less_than_min) + " " + binding.withdrawOption?.minWithdrawAmount)
                    isValid = false
                } else {
                    isValid = true
                }
            }

            // The secondary field is checked even when an earlier check has already failed
            if (binding.withdrawOption?.isSecondaryFieldNeeded == true && ViewUtils.textOf(
                    binding.edtSecondaryName
                ).isEmpty()
            ) {
                // Reuses the empty-input message, followed by secondaryInputName.
                toast(
                    getString(com.velvera.withdrawfunds.R.string.lib_empty_email_message) + " "
                            + binding.withdrawOption?.secondaryInputName
                )
                return false
            }

            return isValid
        } catch (e: Exception) {
            toast(getString(com.velvera.withdrawfunds.R.string.lib_something_went_wrong))
            return false
        }
    }

    /**
     * Delegates to the base class with TAG as the fragment tag.
     */
    override fun show(activity: androidx.fragment.app.FragmentActivity): LibBaseBottomSheet {
        return super.show(
            activity,
            TAG
        )
    }

    /**
     * The single callback this sheet uses to report how it closed.
     */
    interface ButtonClickListener {
        fun onButtonClick(id: kotlin.String)
    }

    override fun getTheme(): Int = com.velvera.withdrawfunds.R.style.NotificationPanelStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the theme from getTheme, NotificationPanelStyle, together with a no-title style.
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is discarded, and this binding's root is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetWithdrawDetailBinding.inflate(inflater, container, false)
        // bind looks up the loader views inside the detail layout's root, so the loader layout
        // must be included there.
        loaderBinding =
            com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun onCancel(dialog: DialogInterface) {
        buttonClick?.onButtonClick("")
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        buttonClick?.onButtonClick("")
        super.onDismiss(dialog)
    }

    override fun onClick(view: View?) {
        view?.let {
            it.isHapticFeedbackEnabled = true
            // Both API branches perform the same KEYBOARD_TAP feedback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            } else {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }
        // validate runs only for the withdraw button, and the confirmation opens only when it
        // returns true.
        if (view == binding.btnWithdraws && validate()) {
            openWithdrawConfirmationDialog()
        }
    }
}
