/*
 * Shows a bottom sheet with the stored withdraw info and config, the withdraw count, and a
 * two-column grid of payment proofs loaded page by page through LibWithdrawViewModel. initUi
 * builds the count adapter, then the grid and its NestedGridPaginationHelper, then the view model
 * observers, and then requests page 0. The helper asks for later pages through onNewPageCall. Each
 * proofOfPayments emission is handed back to the helper. On the first page errors appear in the
 * helper's error view; on later pages there is only a toast and the trailing null row is removed.
 * Tapping a proof opens LibProofDetailDialog, and the history button opens
 * LibBottomSheetTransactionHistory.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.survey.WithdrawStorage
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter
import com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibBottomsheetPaymentProofBinding
import com.velvera.withdrawfunds.dialog.LibProofDetailDialog
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.pagination.NestedGridPaginationHelper
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import listener.OnItemClickListener
import utils.ViewUtils

class LibBottomSheetPaymentProof : LibBaseBottomSheet(), View.OnClickListener,
    OnItemClickListener {
    private var buttonClick: PaymentProofClickListener? = null
    private var mViewModel: LibWithdrawViewModel? = null
    lateinit var binding: LibBottomsheetPaymentProofBinding
    var transactionHistoryList = ArrayList<LibTransactionHistory?>()
    /**
     * Created in setupAdapter; until then it is null, and the safe calls in onNewPageCall and
     * onProofOfPayment do nothing.
     */
    private var paginationHelper: NestedGridPaginationHelper<LibProofOfPayment>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LibCustomBottomSheetDialog)
    }

    /**
     * Returns the same style that onCreate passes to setStyle, so the dialog gets that style
     * whichever of the two is read.
     */
    override fun getTheme(): Int {
        return R.style.LibCustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the inflated binding root is the only view this sheet
        // returns.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetPaymentProofBinding.inflate(inflater, container, false)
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
     * Order matters: setupAdapter must run before onNewPageCall(0) so that the helper exists to
     * show progress, and initViewModel must run before the delayed request so that mViewModel is
     * set.
     */
    private fun initUi() {
        setExpanded(true)
        val info: LibWithdrawInfo? = WithdrawStorage.loadInfo()
        binding.info = info
        binding.config = WithdrawStorage.loadConfig()
        setPaymentNumberAdapter(info)
        setupAdapter()
        initViewModel()
        binding.btnSeeTransaction.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        // Page 0 is the first request; onApiError treats a failure while the helper's pageOffset
        // is 0 as a first-page failure.
        onNewPageCall(0)
    }

    private fun initViewModel() {
        val mController: LibController
        val mViewModelFactory: ViewModelProvider.Factory
        mController = LibController.getInstance()
        // AndroidViewModelFactory takes an Application, so LibController.getInstance() supplies
        // one here; the view model is scoped to this fragment.
        mViewModelFactory = ViewModelProvider.AndroidViewModelFactory(
            mController
        )
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(
            LibWithdrawViewModel::class.java
        )
        if (mViewModel != null) {
            // Observers are tied to viewLifecycleOwner, so they stop delivering once this sheet's
            // view is destroyed.
            mViewModel!!.apiProgressMulti?.observe(viewLifecycleOwner,
                { mProgressMap: Map<String, Boolean> -> onApiProgress(mProgressMap) })
            mViewModel!!.apiError?.observe(viewLifecycleOwner,
                { apiError: String -> onApiError(apiError) })
            mViewModel!!.proofOfPayments?.observe(viewLifecycleOwner,
                { response: List<LibProofOfPayment>? -> onProofOfPayment(response) })
        }
    }

    fun getButtonClick(): PaymentProofClickListener? {
        return buttonClick
    }

    fun setButtonClick(buttonClick: PaymentProofClickListener?) {
        this.buttonClick = buttonClick
    }

    /**
     * An empty message is ignored entirely, so no toast appears and the list is left as it is.
     */
    private fun onApiError(apiError: String) {
        if (apiError.length > 0) {
            toast(apiError)
            if (paginationHelper != null) {
                paginationHelper!!.setProgressVisibility(View.GONE)
                if (paginationHelper!!.pageOffset == 0) {
                    paginationHelper!!.showError(View.VISIBLE, apiError)
                } else {
                    paginationHelper!!.showError(View.GONE, "")
                }
                // Drop the trailing null loading item, if present
                val items = paginationHelper!!.items
                if (items.size > 0) {
                    if (items[items.size - 1] == null) {
                        items.removeAt(items.size - 1)
                        // After removal items.size equals the old last index: with 5 items whose
                        // last is null, size drops to 4 and position 4 is notified.
                        paginationHelper!!.recyclerView.adapter?.notifyItemRemoved(items.size)
                    }
                }
            }
        }
    }

    private fun onApiProgress(mProgressMap: Map<String, Boolean>) {
    }

    /**
     * Hides any error and shows progress at once; the actual request goes out 300 ms later, and
     * its result arrives through the proofOfPayments observer rather than a return value.
     */
    fun onNewPageCall(currentPage: Int) {
        paginationHelper?.showError(View.GONE, "")
        paginationHelper?.setProgressVisibility(View.VISIBLE)
        binding.getRoot().postDelayed({ mViewModel?.getProofOfPayments(currentPage) }, 300)
    }

    /**
     * A non-empty page is appended with the flag true; a null or empty response passes null with
     * false. Any exception thrown by the helper is printed and swallowed.
     */
    private fun onProofOfPayment(response: List<LibProofOfPayment>?) {
        try {
            if (response != null && !response.isEmpty()) {
                paginationHelper?.addItems(response, true)
            } else {
                paginationHelper?.addItems(null, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun setPaymentNumberAdapter(info: LibWithdrawInfo?) {
        if (binding.adapterNumber == null) {
            // The count is turned to a string and split by ViewUtils.splitToList; the first call
            // creates the adapter, and later calls reuse it through updateItems.
            binding.adapterNumber = LibPaymentNumberAdapter(ViewUtils.splitToList(info?.withdrawsCount.toString()))
        } else {
            binding.adapterNumber?.updateItems(ViewUtils.splitToList(info?.withdrawsCount.toString()))
        }
    }

    private fun setPaymentProofAdapter(info: LibWithdrawInfo?) {}
    private fun setupAdapter() {
        // A single two-column GridLayoutManager is shared by the RecyclerView and the helper.
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.lbRvPaymentProof.layoutManager = linearLayoutManager
        binding.adapterProof = LibPaymentProofDetailAdapter(requireContext(), this)
        // The helper receives the error view, the list, the nested scroll container, the layout
        // manager and the progress bar; its lambda receives a page number and forwards it to
        // onNewPageCall.
        paginationHelper = NestedGridPaginationHelper(
            requireContext(),
            binding.errorView, binding.lbRvPaymentProof, binding.nestedScroll,
            linearLayoutManager, binding.progressBar
        ) {
            onNewPageCall(it)
        }
    }

    override fun onClick(v: View?) {
        // Views are compared by identity against the bound views, so only these two buttons react.
        if (v === binding.imgBack) {
            dismissAllowingStateLoss()
        } else if (v === binding.btnSeeTransaction) {
            val activity: FragmentActivity? = activity
            if (activity != null) {
                // A new history sheet is created on every tap and given an empty
                // HistoryButtonClick.
                val transactionHistory = LibBottomSheetTransactionHistory()
                transactionHistory.buttonClick = HistoryButtonClick()
                transactionHistory.show(activity)
            }
        }
    }

    /**
     * The first vararg is taken as the tapped proof, and the detail dialog is shown with a
     * DetailButtonClick. Nothing happens while the fragment has no activity.
     */
    override fun onItemClick(view: View?, position: Int?, itemType: Int?, vararg objects: Any?) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val proofOfPayment = objects[0] as LibProofOfPayment
            val libProofDetailDialog = LibProofDetailDialog()
            libProofDetailDialog.proofOfPayment = proofOfPayment
            libProofDetailDialog.buttonClick = DetailButtonClick()
            libProofDetailDialog.show(activity)
        }
    }

    /**
     * PaymentProofClickListener declares no members. The two classes below are empty
     * implementations handed to the child sheet and the dialog.
     */
    interface PaymentProofClickListener
    internal class HistoryButtonClick : LibBottomSheetTransactionHistory.TransactionHistoryClickListener {}
    internal class DetailButtonClick : LibProofDetailDialog.ButtonClick {}

    companion object {
        /**
         * Used as the fragment tag when show adds this sheet.
         */
        private const val TAG = "LibBottomSheetPaymentProof"
    }
}
