/*
 * Shows a bottom sheet listing the user's withdraw transactions. When the view is created it shows
 * the loader, hides the content, and 300 ms later asks LibWithdrawViewModel for the history.
 * Progress events switch the loader and reveal the content. The history response either fills or
 * updates the list adapter or shows an empty-state message. Tapping a row opens
 * LibBottomSheetTransactionHistoryDetail for that entry.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.survey.WithdrawStorage
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibBottomsheetTransactionHistoryBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import listener.OnItemClickListener
import utils.ViewUtils

class LibBottomSheetTransactionHistory : LibBaseBottomSheet(), View.OnClickListener, OnItemClickListener {
    lateinit var binding: LibBottomsheetTransactionHistoryBinding
    /**
     * Bound to the same root view as binding, so the loader views are looked up inside this
     * sheet's own layout.
     */
    lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding
    private var mViewModel: LibWithdrawViewModel? = null
    var buttonClick: TransactionHistoryClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LibCustomBottomSheetDialog)
    }

    /**
     * Returns the same style that onCreate passes to setStyle, keeping both paths consistent.
     */
    override fun getTheme(): Int {
        return R.style.LibCustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            LibBottomsheetTransactionHistoryBinding.inflate(inflater, container, false)
        // This must follow inflate, because it needs binding.root to exist.
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        return super.show(activity, TAG)
    }

    /**
     * Only the back button is handled; it dismisses without needing saved state.
     */
    override fun onClick(v: View?) {
        if (v === binding.imgBack) {
            dismissAllowingStateLoss()
        }
    }

    private fun initUi() {
        setExpanded(true)
        binding.info = WithdrawStorage.loadInfo()
        binding.config = WithdrawStorage.loadConfig()
        initViewModel()
        // The loader stays visible and the content hidden until the first progress event arrives
        // through onApiProgress.
        loaderBinding.loaderView.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
        binding.imgBack.setOnClickListener(this)
    }

    private fun initViewModel() {
        val mController: LibController
        val mViewModelFactory: ViewModelProvider.Factory
        mController = LibController.getInstance()
        mViewModelFactory = ViewModelProvider.AndroidViewModelFactory(
            mController
        )
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(
            LibWithdrawViewModel::class.java
        )
        if (mViewModel != null) {
            // Observers are tied to viewLifecycleOwner, and the view model is scoped to this
            // fragment.
            mViewModel!!.apiProgressMulti?.observe(viewLifecycleOwner,
                { mProgressMap: Map<String, Boolean> ->
                    onApiProgress(
                        mProgressMap
                    )
                })
            mViewModel!!.apiError?.observe(viewLifecycleOwner, { apiError: String? ->
                onApiError(apiError)
            })
            mViewModel!!.historyApiResponse?.observe(viewLifecycleOwner, { response: List<LibTransactionHistory?>? ->
                onMyHistoryDataResponse(
                    response
                )
            })
        }
        // The history request fires once per view creation, 300 ms after setup; its result arrives
        // through historyApiResponse.
        binding.root.postDelayed({ mViewModel?.getMyWithdrawHistory() }, 300)
    }

    /**
     * Only a non-empty message produces a toast; the loader and list state are left unchanged.
     */
    private fun onApiError(apiError: String?) {
        if (apiError!!.length > 0) {
            toast(apiError)
        }
    }

    /**
     * For each entry the loader follows that entry's value, so with several keys the last one
     * iterated decides: for {a=true, b=false} in that order the loader ends up gone. The content
     * is shown for any entry and never hidden here, and an empty map changes nothing.
     */
    private fun onApiProgress(mProgressMap: Map<String, Boolean>) {
        for ((key, value) in mProgressMap) {
            if (value) {
                ViewUtils.visible(loaderBinding.loaderView)
            } else {
                ViewUtils.gone(loaderBinding.loaderView)
            }
            ViewUtils.visible(binding.layoutContent)
        }
    }

    /**
     * A null or empty list shows txtErrorHistory with str_empty_withdraw_status. Otherwise the
     * entries are copied into a new ArrayList for the adapter. Exceptions are printed and
     * swallowed.
     */
    private fun onMyHistoryDataResponse(transactionResponse: List<LibTransactionHistory?>?) {
        try {
            if (transactionResponse != null && !transactionResponse.isEmpty()) {
                setTransactionHistoryAdapter(ArrayList(transactionResponse))
            } else {
                ViewUtils.visible(binding.txtErrorHistory)
                binding.txtErrorHistory.text =
                    getString(R.string.str_empty_withdraw_status)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first response creates the adapter with this sheet as its click listener; later
     * responses reuse it through updateItems.
     */
    private fun setTransactionHistoryAdapter(transactionHistoryList: ArrayList<LibTransactionHistory?>) {
        if (binding.adapterHistory == null) {
            binding.adapterHistory = LibTransactionHistoryAdapter(transactionHistoryList, this)
        } else {
            binding.adapterHistory?.updateItems(transactionHistoryList)
        }
    }

    override fun onItemClick(view: View?, position: Int?, itemType: Int?, vararg objects: Any?) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // Only a LibTransactionHistory in the first vararg opens the detail sheet; any other
            // object is ignored, as is every tap while detached.
            if (objects[0] is LibTransactionHistory) {
                val libTransactionHistory = objects[0] as LibTransactionHistory
                val libBottomSheetHistoryDetail = LibBottomSheetTransactionHistoryDetail()
                libBottomSheetHistoryDetail.withdrawHistory = libTransactionHistory
                libBottomSheetHistoryDetail.show(activity)
            }
        }
    }

    /**
     * TransactionHistoryClickListener declares no members.
     */
    interface TransactionHistoryClickListener
    companion object {
        /**
         * Used as the fragment tag when show adds this sheet.
         */
        private const val TAG = "LibBottomSheetTransactionHistory"
    }
}
