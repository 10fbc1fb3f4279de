/*
 * Shows one withdrawal history entry in a bottom sheet. When the view is created, initUi reads the
 * stored info and config from WithdrawStorage and binds them to the layout together with
 * withdrawHistory. It then picks the card colour, the status image and text, and whether the share
 * row is visible. Tapping the share row opens LibWithdrawShareWinDialog with this sheet as its
 * callback, and the dialog's onButtonClick result shows or hides that row. withdrawHistory has to
 * be set before the sheet is shown, because it is read only once, when the view is created.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.databinding.LibBottomsheetTransactionDetailBinding
import com.velvera.withdrawfunds.dialog.LibWithdrawShareWinDialog
import com.velvera.withdrawfunds.model.LibTransactionHistory
import listener.OnButtonClickListener as ButtonClickListener
import app.survey.WithdrawStorage
import utils.ViewUtils

class LibBottomSheetTransactionHistoryDetail : LibBaseBottomSheet(), View.OnClickListener, ButtonClickListener {

    lateinit var binding: LibBottomsheetTransactionDetailBinding
    /**
     * When this is null, the sheet shows the pending status and a visible share row, and a share
     * tap passes amount 0.0 and an empty id.
     */
    var withdrawHistory: LibTransactionHistory? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetTransparent
    }

    companion object {
        private const val TAG = "LibBottomSheetTransactionHistoryDetail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the same transparent style that getTheme returns and removes the dialog title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        setExpanded(true)

        binding.info = WithdrawStorage.loadInfo()
        binding.config = WithdrawStorage.loadConfig()
        binding.history = withdrawHistory

        // The configured colour is used only when it is a non-empty string. Color.parseColor
        // throws IllegalArgumentException on an unparseable value such as "#GG0000", and a null or
        // empty value falls back to R.color.cardColor.
        if ((binding.config?.lastTransactionCellBackgroundColor != null) && binding.config?.lastTransactionCellBackgroundColor!!.isNotEmpty()) {
            binding.llView.setCardBackgroundColor(Color.parseColor(binding.config!!.lastTransactionCellBackgroundColor))
        } else {
            binding.llView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cardColor))
        }

        when {
            // Failed takes precedence over sent, so an entry with both isFailed and isSent true
            // shows the failed image and text. Pending is shown only when neither flag is true,
            // including when either flag is null.
            withdrawHistory?.isFailed != null && withdrawHistory?.isFailed == true -> {
                ViewUtils.loadImage(binding.ivStatus, binding.config?.failedTransactionImage)
                binding.txtStatus.text = getString(R.string.failed)
            }

            withdrawHistory?.isSent != null && withdrawHistory?.isSent == true -> {
                ViewUtils.loadImage(binding.ivStatus, binding.config?.successTransactionImage)
                binding.txtStatus.text = getString(R.string.success)
            }

            else -> {
                ViewUtils.loadImage(binding.ivStatus, binding.config?.waitingTransactionImage)
                binding.txtStatus.text = getString(R.string.pending)
            }
        }

        // The row is hidden only when isShared is exactly true; null or false leaves it visible.
        if (withdrawHistory?.isShared == true) {
            binding.relShareAndWin.visibility = View.GONE
        } else {
            binding.relShareAndWin.visibility = View.VISIBLE
        }

        binding.imgBack.setOnClickListener(this)

        binding.relShareAndWin.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.imgBack -> {
                // dismissAllowingStateLoss lets the back tap close the sheet even after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }

            binding.relShareAndWin -> {
                openSuccessDialog(withdrawHistory?.amount ?: 0.0, withdrawHistory?.id ?: "")
            }
        }
    }

    private fun openSuccessDialog(amount: Double, id: String) {
        // Nothing opens when the fragment has no attached activity.
        activity?.let { activity ->
            val dialog = LibWithdrawShareWinDialog().apply {
                this.amount = amount
                this.withdrawId = id
                // The dialog reports back through onButtonClick below, which updates the share row
                // on this sheet.
                this.buttonClick = this@LibBottomSheetTransactionHistoryDetail
            }

            ViewUtils.showDialog(dialog, activity, ViewUtils.fragmentManager(activity))
        }
    }

    /**
     * Always registers the sheet under the fixed TAG.
     */
    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        return super.show(activity, TAG)
    }

    override fun onButtonClick(data: String) {
        // The match ignores case, so "Share" or "SHARE" shows the row. Any other string, including
        // an empty one, hides it.
        when(data.lowercase()){
            "share" -> {
                ViewUtils.show(binding.relShareAndWin)
            }
            else -> {
                ViewUtils.gone(binding.relShareAndWin)
            }
        }
    }

}
