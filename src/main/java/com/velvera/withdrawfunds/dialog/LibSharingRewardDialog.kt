/*
 * Centred reward dialog that shows the withdraw config from preferences and offers two close
 * controls. Either control first notifies the optional buttonClick listener through onClose and
 * then dismisses, so the caller learns of the close before the dialog goes. Window styling and the
 * blocking of cancellation come from the base class.
 */
package com.velvera.withdrawfunds.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velvera.withdrawfunds.databinding.LibDialogSharingRewardBinding
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.google.gson.Gson
import app.prefs.WithdrawPrefs

class LibSharingRewardDialog : LibBaseDialog(), View.OnClickListener {
    lateinit var binding: LibDialogSharingRewardBinding
    /**
     * Optional, and when null, closing just dismisses with no notification.
     */
    var buttonClick: ButtonClick? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base call runs for its title request, and the view returned is the one from the
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = LibDialogSharingRewardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return

        // Gravity is set on the attributes in place, and the setLayout call below applies it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the shared preferences holder when it is missing, so the read below has an
        // instance.
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val withdrawPrefs = WithdrawPrefs.instance!!
        binding.config = Gson().fromJson(withdrawPrefs.prefs.getString("wallet_fund_WITHDARW_CONFIG", ""), LibWithdrawConfig::class.java)
        // Both controls share this listener, and onClick tells them apart by identity.
        binding.imgClose.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.imgClose) {
            // The listener is told before dismiss, while the dialog is still attached.
            buttonClick?.onClose()
            dismiss()
        } else if (v == binding.btnClose) {
            buttonClick?.onClose()
            dismiss()
        }
    }

    companion object {
        /**
         * Public, unlike the tags of the other dialogs, so it can be referenced outside this
         * class.
         */
        val TAG = "LibSharingRewardDialog"
    }

    /**
     * onClose is the only callback, and both close controls trigger it.
     */
    interface ButtonClick {
        fun onClose()
    }
}
