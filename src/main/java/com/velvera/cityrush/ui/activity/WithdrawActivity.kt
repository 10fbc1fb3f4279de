/*
 * Drives a wallet withdrawal screen: it loads the available payout options and the user's past
 * withdrawals through WithdrawViewModel, checks the recipient and amount the user typed, asks for
 * confirmation in a dialog, and submits the request. onCreate inflates the binding, and initUi
 * reads the cached user and config before initViewModel registers LiveData observers and starts
 * both loads. Pressing the withdraw button runs validate, then openWithdrawConfirmationDialog,
 * then the view model's withdrawAmount, and onWithdrawResponse shows the success dialog and
 * refreshes the user. The binding's withdrawOption is shared state: option selection writes it,
 * and validation and the dialogs read it.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityWithdrawBinding
import com.velvera.cityrush.dialog.DialogWithdrawHelper
import com.velvera.cityrush.model.TransactionHistory
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.UserConfig
import com.velvera.cityrush.model.WithdrawOption
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.ui.adapter.TransactionHistoryAdapter
import com.velvera.cityrush.ui.adapter.WithDrawOptionAdapter
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.WithdrawViewModel
import com.google.gson.Gson
import listener.AlertCallback
import listener.ItemClickListener
import session.PrefsHolder
import session.SessionStore

/**
 * Implements ItemClickListener so both adapters created here can report taps back to this
 * activity.
 */
class WithdrawActivity : NavigationActivity(), ItemClickListener {
    /**
     * Assigned in onCreate; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityWithdrawBinding
    /**
     * Stays null until initViewModel runs, and the safe calls on it skip silently until then.
     */
    private var mViewModel: WithdrawViewModel? = null

    /**
     * Each result dialog calls this from its button, so the form is blank for the next request.
     */
    private fun clearFields() {
        mBinding.edtEmail.setText("")
        mBinding.edtAmount.setText("")
        mBinding.edtAmount.clearFocus()
    }

    private fun initViewModel() {
        // Observers are registered with the activity as lifecycle owner before the two loads
        // start, so their first results reach the handlers below.
        mViewModel = ViewModelProvider(this).get(WithdrawViewModel::class.java)
        mViewModel?.apiProgressMulti?.observe(this, Observer { onApiProgress(it) })
        mViewModel?.apiError?.observe(this, Observer { onApiError(it) })
        mViewModel?.withdrawOptionApiResponse?.observe(this, Observer { onWithdrawOptionResponse(it) })
        mViewModel?.historyApiResponse?.observe(this, Observer { onMyHistoryDataResponse(it) })
        mViewModel?.withdrawApiResponse?.observe(this, Observer { onWithdrawResponse(it) })
        // Both requests run at the same time, and onApiProgress tracks them under separate keys.
        mViewModel?.getWithdrawOption()
        mViewModel?.getMyWithdrawHistory()
    }

    /**
     * A null message still shows the alert, with an empty body.
     */
    private fun onApiError(errorMessage: String?) {
        showAlertMessage(
            R.drawable.ic_alert,
            getString(R.string.alert),
            errorMessage.orEmpty(),
            false,
            false,
            getString(R.string.ok)
        )
    }

    /**
     * The map pairs a request name with whether it is still running, and every entry is applied;
     * keys not listed are ignored. For example, {"getWithdrawedOptions": true} shows the progress
     * bar and hides the form.
     */
    private fun onApiProgress(response: Map<String, Boolean>) {
        for ((key, value) in response) {
            when (key) {
                "getWithdrawedOptions" -> {
                    if (value) {
                        showProgressBar()
                        ViewUtils.hide(mBinding.layoutContent)
                    } else {
                        hideProgressBar()
                        ViewUtils.show(mBinding.layoutContent)
                    }
                }
                "requestMoneyWithdraw" -> {
                    // This shares the progress bar with option loading, so a false under either
                    // key hides it.
                    if (value) showProgressBar() else hideProgressBar()
                }
                "getMyWithdrawHistory" -> {
                    // History has its own spinner, and the old "no history" text is hidden so it
                    // does not sit next to the spinner during a reload.
                    if (value) {
                        ViewUtils.hide(mBinding.txtErrorHistory)
                        ViewUtils.show(mBinding.progressBarHistory)
                    } else ViewUtils.hide(mBinding.progressBarHistory)
                }
            }
        }
    }

    /**
     * A null or empty list shows the no-history message instead of the list; exceptions are only
     * printed.
     */
    private fun onMyHistoryDataResponse(myWithdrawHistory: List<TransactionHistory>?) {
        try {
            if (!myWithdrawHistory.isNullOrEmpty()) setTransactionHistory(ArrayList(myWithdrawHistory))
            else {
                ViewUtils.show(mBinding.txtErrorHistory)
                mBinding.txtErrorHistory.text = getString(R.string.no_history_found)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onWithdrawOptionResponse(withDrawOptions: List<WithdrawOption>?) {
        try {
            // With no options there is nothing to choose, so the whole form stays hidden.
            if (!withDrawOptions.isNullOrEmpty()) setWithdrawOption(ArrayList(withDrawOptions))
            else ViewUtils.hide(mBinding.layoutContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null result shows nothing. Otherwise the success dialog gets the withdrawn amount with its
     * currency as the title and the formatted date as the sub-message.
     */
    private fun onWithdrawResponse(withdrawResult: ObjectBaseModel<TransactionHistory>?) {
        if (withdrawResult != null) {
            try {
                openTransactionSuccessDialog(withdrawResult.data?.withdrawBalanceWithCurrency, withdrawResult.data?.formattedDate)

                // Reload the cached user from preferences when it is not in memory
                if (SessionStore.currentUser == null) {
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = PrefsHolder()
                    }
                    // Gson returns null for an empty string, so if nothing was stored the current
                    // user stays null.
                    SessionStore.currentUser = Gson().fromJson(PrefsHolder.instance!!.preferences.getString("user_details", ""), User::class.java)
                }
                mBinding.user = SessionStore.currentUser
                // Rebuilds the options menu so it is recreated after the user has been refreshed.
                invalidateOptionsMenu()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The title puts the given message over the recipient text on a second line, and any button on
     * the dialog clears the form.
     */
    private fun openTransactionFailedDialog(message: String?, subMessage: String?) {
        DialogWithdrawHelper()
            .setIcon(R.drawable.ic_failed)
            .setWithdrawOption(mBinding.withdrawOption?.name)
            .setSubMessage(subMessage)
            .setTitle(message + '\n' + mBinding.edtEmail.text)
            .setMessage(getString(R.string.transaction_failed_msg))
            .setPositiveButtonText(getString(R.string.okay))
            .setShowCloseIcon(false)
            .setListeners(object : AlertCallback {
                override fun onButtonClick(isPositiveButton: Boolean) {
                    clearFields()
                }
            })
            .show(this)
    }

    private fun openTransactionInProgressDialog(message: String?, subMessage: String?) {
        DialogWithdrawHelper()
            .setIcon(R.drawable.ic_transaction_inprogress)
            .setWithdrawOption(mBinding.withdrawOption?.name)
            .setSubMessage(subMessage)
            .setTitle(message + '\n' + mBinding.edtEmail.text)
            .setMessage(getString(R.string.transaction_inprogress_msg))
            .setPositiveButtonText(getString(R.string.okay))
            .setShowCloseIcon(false)
            .setPositiveButtonColor(R.color.color_orange)
            .setListeners(object : AlertCallback {
                override fun onButtonClick(isPositiveButton: Boolean) {
                    clearFields()
                }
            }).show(this)
    }

    private fun openTransactionSuccessDialog(message: String?, subMessage: String?) {
        DialogWithdrawHelper()
            .setIcon(R.drawable.ic_transaction_success)
            .setWithdrawOption(mBinding.withdrawOption?.name)
            .setSubMessage(subMessage)
            .setTitle(message + '\n' + mBinding.edtEmail.text)
            .setMessage(getString(R.string.transaction_success_msg))
            .setPositiveButtonText(getString(R.string.okay))
            .setShowCloseIcon(false)
            .setListeners(object : AlertCallback {
                override fun onButtonClick(isPositiveButton: Boolean) {
                    clearFields()
                }
            }).show(this)
    }

    /**
     * Shows the typed recipient and asks the user to confirm it; only the positive button sends
     * the request.
     */
    private fun openWithdrawConfirmationDialog() {
        DialogWithdrawHelper()
            .setIcon(R.drawable.ic_alert)
            .setSubMessage(getString(R.string.confirm_your) + " " + mBinding.withdrawOption?.inputName + '?')
            .setTitle(mBinding.edtEmail.text.toString())
            .setMessage(getString(R.string.transaction_confirmation_msg))
            .setPositiveButtonText(getString(R.string.withdraw))
            .setListeners(object : AlertCallback {
                override fun onButtonClick(isPositiveButton: Boolean) {
                    if (isPositiveButton) {
                        val input: HashMap<String, Any> = HashMap()
                        input["type"] = mBinding.withdrawOption?.type.toString()
                        input["cryptoEmail"] = ViewUtils.getTrimmedText(mBinding.edtEmail)
                        // The entered amount is converted to coins by multiplying by 100, so
                        // "12.5" is sent as 1250.0.
                        input["moneyRequestedInCoins"] = ViewUtils.getTrimmedText(mBinding.edtAmount).toDouble() * 100
                        mViewModel?.withdrawAmount(input)
                    }
                }
            }).show(this)
    }

    /**
     * The first call creates the adapter and stores it on the binding; later calls only replace
     * its items.
     */
    private fun setTransactionHistory(notificationList: ArrayList<TransactionHistory>) {
        if (mBinding.adapterTransactionHistory == null) {
            mBinding.adapterTransactionHistory = TransactionHistoryAdapter(notificationList, this)
        } else {
            mBinding.adapterTransactionHistory?.updateItems(notificationList)
        }
    }

    /**
     * The default selection is chosen only when the adapter is first created, so later reloads
     * keep what the user picked.
     */
    private fun setWithdrawOption(withDrawOptionList: ArrayList<WithdrawOption>) {
        if (mBinding.adapterWithDrawOption == null) {
            mBinding.adapterWithDrawOption = WithDrawOptionAdapter(withDrawOptionList, this)
            setWithdrawSelectedItem(withDrawOptionList)
        } else {
            mBinding.adapterWithDrawOption?.updateItems(withDrawOptionList)
        }
    }

    /**
     * The first loop takes the first option already flagged as selected. Otherwise the second loop
     * picks the first option and stops once an adapter exists. Because this runs right after the
     * adapter is assigned, [A, B, C] with no flags ends with A selected.
     */
    private fun setWithdrawSelectedItem(withDrawOptionList: ArrayList<WithdrawOption>) {
        var isSelected = false
        for (item in withDrawOptionList) {
            if (item.isSelected) {
                mBinding.withdrawOption = item
                isSelected = true
                mBinding.adapterWithDrawOption?.setSelected(item)
                break
            }
        }
        if (!isSelected) {
            // Nothing pre-selected: select the first option once the adapter is available
            for (item in withDrawOptionList) {
                mBinding.withdrawOption = item
                val adapter = mBinding.adapterWithDrawOption
                if (adapter != null) {
                    adapter.setSelected(item)
                    break
                }
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast or an alert:
     * recipient present, email format if the option asks for one, amount present, amount within
     * balance, and amount at least the option's minimum. For example, with a balance of 50 and a
     * minimum of 10, an amount of 5 passes the balance check but fails the minimum check.
     */
    private fun validate(): Boolean {
        var isValidate = false
        val inputValue = ViewUtils.getTrimmedText(mBinding.edtEmail)
        if (inputValue.isEmpty()) toast("${getString(R.string.enter_your)} ${mBinding.withdrawOption?.inputName}")
        else {
            if (mBinding.withdrawOption?.isEmail == true) {
                val emailValue = ViewUtils.getTrimmedText(mBinding.edtEmail)
                if (TextUtils.isEmpty(emailValue) || !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
                    toast("${getString(R.string.enter_your_valid)} ${mBinding.withdrawOption?.inputName}")
                    return false
                }
            }
            val amountValue = ViewUtils.getTrimmedText(mBinding.edtAmount)
            if (amountValue.isEmpty()) {
                toast(getString(R.string.msg_please_enter_money_request_amt))
            } else {
                val money = mBinding.edtAmount.text.toString().toDouble()
                if (SessionStore.currentUser == null) {
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = PrefsHolder()
                    }
                    SessionStore.currentUser = Gson().fromJson(PrefsHolder.instance!!.preferences.getString("user_details", ""), User::class.java)
                }
                // A missing user or balance counts as 0.0, so any positive amount is rejected
                // here.
                if (money > (SessionStore.currentUser?.userBalance ?: 0.0))
                    showAlertMessage(
                        R.drawable.ic_alert,
                        getString(R.string.insufficient_balance),
                        getString(R.string.enter_amount_less_than_current_wallet_balance_amount),
                        false,
                        false,
                        getString(R.string.ok)
                    )
                else {
                    if (mBinding.withdrawOption != null) {
                        val minValue = ViewUtils.getTrimmedText(mBinding.edtAmount)
                        // An option without a minimum skips this check.
                        if (minValue.isNotEmpty() && mBinding.withdrawOption?.minWithdrawAmount != null) {
                            if (mBinding.edtAmount.text.toString().toDouble() < (mBinding.withdrawOption?.minWithdrawAmount ?: 0.0)) {
                                toast("${getString(R.string.min_withdraw_msg)} ${mBinding.withdrawOption?.minWithdrawAmount}")
                                return false
                            }
                        }
                    }
                    isValidate = true
                }
            }
        }
        return isValidate

    }

    /**
     * Reads mBinding, so it depends on onCreate having inflated the binding first.
     */
    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, true, isLandscapeMode())
        setToolbar(false)
        setTitle(getString(R.string.withdraw))
        mBinding.user = SessionStore.getUser()
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        // If no config was stored, the empty string makes Gson return null for userConfig.
        mBinding.userConfig = Gson().fromJson(PrefsHolder.instance!!.preferences.getString("user_config", ""), UserConfig::class.java)
        // Called last, so the user and config are already bound when the option and history
        // results arrive.
        initViewModel()
    }

    /**
     * Only the withdraw button is handled, and any other view is ignored. A failed validation
     * gives haptic feedback on top of the message that validate already showed.
     */
    fun onClick(view: View) {
        when (view) {
            mBinding.btnWithdraws -> {
                if (validate()) openWithdrawConfirmationDialog()
                else ViewUtils.performHapticFeedback(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The soft keyboard covers the window instead of resizing or panning it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mBinding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Only the first extra object is checked. A tapped WithdrawOption becomes the selection that
     * validation and the dialogs read, and anything else is ignored.
     */
    override fun onItemClick(view: View?, itemType: Int?, position: Int?, vararg objects: Any?) {
        when (val data = objects[0]) {
            is WithdrawOption -> mBinding.withdrawOption = (data)
        }
    }
}
