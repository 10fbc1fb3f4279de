/*
 * Shows a post-withdrawal dialog that offers to share the win to Instagram or Facebook, as a story
 * or a post. After the view is created, initUi fills the binding from a JSON config in
 * WithdrawPrefs and writes the formatted amount. It then connects three LiveData streams of
 * LibWithdrawViewModel to the loader, the error toast and the cancel handler. A share tile opens
 * LibSelectTemplateDialog, whose chosen action goes to buttonClick before this dialog closes. The
 * close icon asks the view model to cancel, and only that response forwards "Close" and dismisses.
 */
package com.velvera.withdrawfunds.dialog

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibDialogWithdrawShareWinBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import com.google.gson.Gson
import app.prefs.WithdrawPrefs
import listener.OnButtonClickListener
import utils.ViewUtils
import java.text.DecimalFormat

class LibWithdrawShareWinDialog : LibBaseDialog(), View.OnClickListener {
    private var mViewModel: LibWithdrawViewModel? = null
    @JvmField
    var amount = 0.0
    /**
     * Receives "Close" after a cancel response, or the action string reported by the template
     * dialog.
     */
    @JvmField
    var buttonClick: OnButtonClickListener? = null
    @JvmField
    var withdrawId = ""
    lateinit var binding: LibDialogWithdrawShareWinBinding
    /**
     * Bound over the same root as binding, so loaderView is found inside this dialog's own view
     * tree.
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
        // Gson returns null for the empty default string, so config is null when nothing has been
        // stored under that key.
        binding.config = Gson().fromJson(
            WithdrawPrefs.instance!!.prefs.getString("wallet_fund_WITHDARW_CONFIG", ""),
            LibWithdrawConfig::class.java)
        // Two fixed decimals without grouping: 5.0 becomes "5.00 USD" and 1234.567 becomes
        // "1234.57 USD".
        binding.withdrawAmount = String.format(DecimalFormat("#0.00").format(amount) + " USD")
       // Comes last because the observers attach to viewLifecycleOwner, which exists only after
       // the view is created.
       initViewModel()
    }

    private fun initViewModel() {
        val controller = LibController.getInstance()
        val viewModel: LibWithdrawViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(controller)
        ).get(LibWithdrawViewModel::class.java)
        mViewModel = viewModel
        mViewModel?.apiProgressMulti?.observe(viewLifecycleOwner) { map: Map<String, Boolean?> -> onApiProgress(map) }
        mViewModel?.apiError?.observe(viewLifecycleOwner) { error: String -> onApiError(error) }
        mViewModel?.cancelSharePaymentApiResponse?.observe(viewLifecycleOwner) { template: LibTemplate -> onCancelSharePayment(template) }
    }

    private fun onApiError(error: String?) {
        if (error!!.isNotEmpty()) {
            toast(error)
        }
    }

    private fun onApiProgress(map: Map<String, Boolean?>) {
        // Each entry overwrites the loader state, so the last entry in iteration order decides
        // whether it stays visible; an empty map changes nothing.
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
             // Reached only through the cancel request started by the close icon, so the host
             // hears "Close" after that request answers.
             buttonClick?.onButtonClick("Close")
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openShareTemplateDialog(s: String, s1: String) {
        if (activity != null) {
            // The tag joins platform and format, so instagram and story give "instagram_story";
            // the callback forwards the action, then closes this dialog as well.
            ViewUtils.showDialog(
                LibSelectTemplateDialog.newInstance(
                    s, s1, withdrawId, object : LibSelectTemplateDialog.ButtonClickListener {
                        override fun onButtonClick(s: String) {
                            buttonClick?.onButtonClick(s)
                            dismiss()
                        }
                    }),
                requireActivity(),
                s + "_" + s1)
        }
    }

    override fun onClick(v: View) {
        when {
            v === binding.imgClose -> {
                // Does not dismiss here; dismissal waits for cancelSharePaymentApiResponse.
                mViewModel?.userCancelToShareWithdraw()
            }
            v === binding.layoutInstaStory -> {
                openShareTemplateDialog(INSTAGRAM, STORY)
            }
            v === binding.layoutInstaPost -> {
                openShareTemplateDialog(INSTAGRAM, POST)
            }
            v === binding.layoutFBStory -> {
                openShareTemplateDialog(FACEBOOK, STORY)
            }
            v === binding.layoutFBPost -> {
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
        binding = LibDialogWithdrawShareWinBinding.inflate(inflater, container, false)
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // Set in onStart because the dialog window exists by then; the dialog spans the screen
            // width, takes its height from the content, and sits centered.
            dialog.window?.attributes?.gravity = Gravity.CENTER
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    companion object {
        private const val TAG = "LibWithdrawShareWinDialog"
        const val INSTAGRAM = "instagram"
        const val STORY = "story"
        const val POST = "post"
        const val FACEBOOK = "facebook"

    }
}
