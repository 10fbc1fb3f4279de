/*
 * Shows the success dialog after a withdrawal, with the amount in USD and tiles for sharing to
 * Instagram or Facebook as a story or a post. Once the view exists, initUi binds the stored JSON
 * config and the amount text, then subscribes to LibWithdrawViewModel for progress, errors and the
 * cancel response. A share tile opens LibSelectTemplateDialog, and its action is passed to the
 * nested ButtonClickListener before this dialog dismisses. The close icon only starts the cancel
 * request; the response then reports "Close" and dismisses.
 */
package com.velvera.withdrawfunds.dialog

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibDialogWithdrawSuccessBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import com.google.gson.Gson
import app.prefs.WithdrawPrefs
import utils.ViewUtils
import java.text.DecimalFormat

class LibWithdrawSuccessDialog : LibBaseDialog(), View.OnClickListener {
    /**
     * Formatted into txtAmount once in initUi, so callers set it before the view is created.
     */
    var amount = 0.0
    /**
     * Gets "Close" after a cancel response, or the action picked in the template dialog; when it
     * is null, both paths only dismiss.
     */
    var buttonClick: ButtonClickListener? = null
    private var mViewModel: LibWithdrawViewModel? = null
    var withdrawId = ""
    lateinit var binding: LibDialogWithdrawSuccessBinding
    /**
     * Resolved from binding.root, so both bindings point into one inflated tree.
     */
    lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding


    private fun appInstalledOrNot(uri: String): Boolean {
        return try {
            if (context != null) {
                ViewUtils.getPackageInfo(context!!, uri)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun initUi() {
        binding.clickListener = this
        // Create the shared preferences holder on first use
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        // With no stored value, the empty default makes Gson return null, and config stays null.
        binding.config = Gson().fromJson(
            WithdrawPrefs.instance!!.prefs.getString("wallet_fund_WITHDARW_CONFIG", ""),
            LibWithdrawConfig::class.java)
        // Always shows two decimals: 0.5 shows as "0.50 USD" and 12.345 rounds to two places.
        binding.txtAmount.text = String.format(DecimalFormat("#0.00").format(amount) + " USD")
        // Must follow view creation, since each observer is tied to viewLifecycleOwner.
        initViewModel()
    }

    private fun initViewModel() {
        val controller = LibController.getInstance()
        val viewModel: LibWithdrawViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(controller)
        ).get(LibWithdrawViewModel::class.java)
        mViewModel = viewModel
        // Owned by this fragment through ViewModelProvider(this), so the observers end with this
        // dialog's view.
        viewModel.apiProgressMulti?.observe(viewLifecycleOwner) { map: Map<String, Boolean?> -> onApiProgress(map) }
        viewModel.apiError?.observe(viewLifecycleOwner) { error: String -> onApiError(error) }
        viewModel.cancelSharePaymentApiResponse?.observe(viewLifecycleOwner) { template: LibTemplate -> onCancelSharePayment(template) }
    }

    private fun onApiError(error: String?) {
        if (error!!.isNotEmpty()) {
            toast(error)
        }
    }

    private fun onApiProgress(map: Map<String, Boolean?>) {
        // Every entry sets the loader, so the final entry wins; layoutContent is shown whenever
        // the map has at least one entry.
        for ((_, value) in map) {
            if (value!!) {
                ViewUtils.show(loaderBinding.loaderView)
            } else {
                ViewUtils.hide(loaderBinding.loaderView)
            }
            ViewUtils.show(binding.layoutContent)
        }
    }

    private fun onCancelSharePayment(template: LibTemplate) {
        try {
            // Runs as the answer to userCancelToShareWithdraw from the close icon, not straight
            // from the tap.
            if (buttonClick != null) {
                buttonClick!!.onButtonClick("Close")
            }
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openShareTemplateDialog(s: String, s1: String) {
        if (activity != null) {
            // withdrawId goes to the template dialog unchanged; the chosen action is forwarded and
            // then this dialog closes too.
            val dialog = LibSelectTemplateDialog.newInstance(s, s1, withdrawId, object : LibSelectTemplateDialog.ButtonClickListener {
                override fun onButtonClick(action: String) {
                    if (buttonClick != null) {
                        buttonClick!!.onButtonClick(action)
                    }
                    dismiss()
                }
            })
            // Shown under a tag such as "facebook_post", built from the platform and format pair.
            dialog.show(requireActivity(), "${s}_$s1")
        }
    }

    override fun onClick(view: View) {
        when {
            view === binding.imgClose -> {
                // Only requests the cancel; closing happens when cancelSharePaymentApiResponse
                // delivers.
                if (mViewModel != null) {
                    mViewModel!!.userCancelToShareWithdraw()
                }
            }
            view === binding.layoutInstaStory -> {
                openShareTemplateDialog(INSTAGRAM, STORY)
            }
            view === binding.layoutInstaPost -> {
                openShareTemplateDialog(INSTAGRAM, POST)
            }
            view === binding.layoutFBStory -> {
                openShareTemplateDialog(FACEBOOK, STORY)
            }
            view === binding.layoutFBPost -> {
                openShareTemplateDialog(FACEBOOK, POST)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibDialogWithdrawSuccessBinding.inflate(inflater, container, false)
        // attachToParent is false because the fragment attaches the returned root itself.
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Applied in onStart, once the dialog window exists: full width, content height,
            // centered.
            dialog.window?.attributes?.gravity = Gravity.CENTER
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    /**
     * Callback for the host; the action is "Close" or the string reported by
     * LibSelectTemplateDialog.
     */
    interface ButtonClickListener {
        fun onButtonClick(action: String)
    }

    companion object {
        private const val TAG = "LibWithdrawSuccessDialog"
        /**
         * Paired as platform and format to pick the template and build the nested dialog's tag.
         */
        const val INSTAGRAM = "instagram"
        const val STORY = "story"
        const val POST = "post"
        const val FACEBOOK = "facebook"

    }
}
