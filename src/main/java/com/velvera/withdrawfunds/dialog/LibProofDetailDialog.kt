/*
 * Centred dialog that shows a proof of payment next to the withdraw config. The caller sets
 * proofOfPayment before showing. onViewCreated binds it together with the config parsed from
 * preferences, and the close button dismisses.
 */
package com.velvera.withdrawfunds.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velvera.withdrawfunds.databinding.LibDialogProofDetailBinding
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.google.gson.Gson
import app.prefs.WithdrawPrefs

class LibProofDetailDialog : LibBaseDialog(), View.OnClickListener {
    lateinit var binding: LibDialogProofDetailBinding
    var buttonClick: ButtonClick? = null
    /**
     * Read once in onViewCreated, so it must be set before the view exists, and a null leaves the
     * layout's data unset.
     */
    var proofOfPayment: LibProofOfPayment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base call is made for its title request, and its returned view is discarded in
        // favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = LibDialogProofDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return

        // Gravity is changed in place on the attributes, and the setLayout call below pushes the
        // attributes back to the window.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.data = proofOfPayment
        // Creates the shared WithdrawPrefs instance when nothing has created it yet.
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val withdrawPrefs = WithdrawPrefs.instance!!
        // The config is parsed from stored JSON each time the view is created, so edits to the
        // stored value show up on the next open.
        binding.config = Gson().fromJson(withdrawPrefs.prefs.getString("wallet_fund_WITHDARW_CONFIG", ""), LibWithdrawConfig::class.java)

        binding.btnClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the close button is handled, and other views registered with this listener do
        // nothing.
        if (v == binding.btnClose) {
            dismiss()
        }
    }

    companion object {
        private val TAG = "LibProofDetailDialog"
    }

    interface ButtonClick
}
