/*
 * Asks the user to confirm a withdrawal in a bottom sheet that does not expand. The caller sets
 * amount, email, withdrawOption and buttonClick before showing it. initUi parses the withdraw
 * config from JSON in shared preferences and displays the formatted amount, the email and the
 * provider image. Tapping the withdraw button gives haptic feedback, notifies the listener and
 * then closes the sheet.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.databinding.LibBottomsheetWithdrawConfirmationBinding
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawOption
import com.google.gson.Gson
import app.prefs.WithdrawPrefs
import styling.ViewStyler
import java.text.DecimalFormat

class LibBottomSheetWithdrawConfirmation : LibBaseBottomSheet(), View.OnClickListener {

    var amount = 0.0
    lateinit var binding: LibBottomsheetWithdrawConfirmationBinding
    var withdrawOption: LibWithdrawOption? = null
    var email = ""
    /**
     * This is optional; when it is null, a confirm tap only dismisses the sheet.
     */
    var buttonClick: ButtonClickListener? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetTransparent_NonExpand
    }

    companion object {
        private const val TAG = "LibBottomSheetWithdrawConfirmation"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetWithdrawConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // Keeps the sheet collapsed, consistent with the NonExpand theme returned by getTheme.
        setExpanded(false)

        // Lazily create the shared preferences holder before reading the stored config
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val withdrawPrefs = WithdrawPrefs.instance!!
        // Parses the JSON stored under this key into LibWithdrawConfig for data binding, using the
        // preferences holder guaranteed to exist just above.
        binding.config = Gson().fromJson(withdrawPrefs.preferences.getString("wallet_fund_WITHDARW_CONFIG", ""), LibWithdrawConfig::class.java)

        // The "#0.00" pattern keeps at least one integer digit, exactly two decimals and no
        // grouping: 1234.5 shows as "1234.50 USD" and 0.0 as "0.00 USD".
        binding.txtAmount.text = String.format(DecimalFormat("#0.00").format(amount) + " USD")
        binding.txtEmail.text = email
        ViewStyler.loadImage(binding.imageProvider, withdrawOption?.image)

        binding.btnWithdraws.setOnClickListener(this)
    }

    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        return super.show(activity, TAG)
    }

    override fun onClick(view: View?) {
        view?.let {
            // Enables haptics on the tapped view so the feedback call below takes effect.
            it.isHapticFeedbackEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            } else {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }

        when (view) {
            // Only the withdraw button has a handler. The listener is notified first, and then the
            // sheet is dismissed.
            binding.btnWithdraws -> {
                buttonClick?.onConfirm()
                dismiss()
            }
        }
    }

    /**
     * onConfirm takes no arguments, so the amount, email and option shown here are not passed back
     * through it.
     */
    interface ButtonClickListener {
        fun onConfirm()
    }
}
