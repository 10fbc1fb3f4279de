/*
 * Runs the withdraw screen as a chain of view model requests. After a 300 ms delay it asks for the
 * withdraw config, and each response starts the next request: config leads to info and options,
 * and info leads to withdraw history. Responses are bound into the layout and three adapters. Info
 * is also written to WithdrawStorage so the provider click handler can compare the stored balance
 * with an option's minimum. The chosen option is kept in withdrawOption, and the withdraw button
 * opens a detail sheet whose confirmation reloads the theme and the info.
 */
package com.velvera.withdrawfunds.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter
import com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter
import com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetPaymentProof
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetTransactionHistory
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibFragmentWithdrawBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.dialog.LibProofDetailDialog
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.model.LibWithdrawOption
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import com.google.gson.Gson
import dimens.DimensionUtils
import listener.OnItemClickListener
import app.prefs.WithdrawPrefs
import app.survey.WithdrawStorage
import ui.buildNumberItems
import utils.hide
import utils.show

/**
 * Listens to clicks on the withdraw button itself. Its own onItemClick does nothing, because list
 * clicks go to the two listener fields below.
 */
class LibWithdrawFragment : LibBaseFragment(), OnItemClickListener, View.OnClickListener {

    private lateinit var mBinding: LibFragmentWithdrawBinding
    private lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding
    private var mViewModel: LibWithdrawViewModel? = null

    /**
     * Bottom margin for the withdraw button, where 0 means the default of 8 is used. It is read
     * only once, in initUi, so it has to be set before onViewCreated runs.
     */
    var buttonMargin = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = LibFragmentWithdrawBinding.inflate(inflater, container, false)
        // The loader binding is bound to the same root just inflated, so the loader views are
        // found inside this fragment's layout and must be bound after the inflate.
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(mBinding.root)

        return mBinding.root
    }

    override fun init() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    /**
     * Option the withdraw button acts on; while it is null, clicking the button does nothing.
     */
    private var withdrawOption: LibWithdrawOption? = null

    private fun initUi() {
        mBinding.btnSeeTransaction.setOnClickListener {
            activity?.let {
                val transactionDetail = LibBottomSheetTransactionHistory()
                transactionDetail.show(it)
            }
        }

        mBinding.adapterWithDrawOption = LibPaymentProviderAdapter(onPaymentProviderItemClick)
        mBinding.txtSeeAll.setOnClickListener {
            openPaymentProofBottomSheet()
        }

        initViewModel()

        mBinding.btnWithdraws.setOnClickListener(this)

        if (buttonMargin != 0) setButtonMarginBottom(buttonMargin) else setButtonMarginBottom()
    }


    /**
     * Handles a click on a payment provider row. The option is selected only if the stored balance
     * reaches its minimum; otherwise a toast is shown and the current selection stays as it is.
     */
    private val onPaymentProviderItemClick: OnItemClickListener = OnItemClickListener { _, position, id, objects ->
        when (val item = objects[0]) {
            is LibWithdrawOption -> {
                val data = WithdrawStorage.loadInfo()
                Log.e("TAG", data?.userBalance.toString())
                // A missing balance or minimum counts as "0.0". For example, a balance of "150.0"
                // against a minimum of "100.0" gives 150.0 >= 100.0 and selects the option, while
                // a null balance gives 0.0 and shows the toast.
                if ((WithdrawStorage.loadInfo()?.userBalance ?: "0.0").toDouble() >= (item?.minWithdrawAmount ?: "0.0").toDouble()) {
                    withdrawOption = item

                    val currentList = mBinding.adapterWithDrawOption?.currentList ?: return@OnItemClickListener
                    currentList.forEach {
                        val model = (it as LibWithdrawOption)
                        // Every row in the list is re-flagged, and only rows whose type matches
                        // the clicked option stay selected.
                        model.isSelected = (item != null && model.type == item.type)
                    }

                    position?.let { mBinding.adapterWithDrawOption?.notifyItemChanged(it) }
                    // The adapter may send the previously selected position as the second object.
                    // Redrawing it clears the old highlight; when it is absent, -1 skips that
                    // redraw.
                    val prevPosition: Int = if (objects.size >= 2) {
                        objects[1] as Int
                    } else {
                        -1
                    }
                    if (prevPosition != -1) mBinding.adapterWithDrawOption?.notifyItemChanged(prevPosition)

                    mBinding.btnWithdraws.visibility = View.VISIBLE
                } else toast(getString(R.string.lib_msg_min_amount))
            }
        }
    }


    /**
     * Opens a detail dialog for a tapped proof of payment, with a ProofDetailCallback as its
     * button handler.
     */
    private val onProofPaymentListener: OnItemClickListener = OnItemClickListener { _, position, id, objects ->
        when (val item = objects[0]) {
            is LibProofOfPayment -> {
                activity?.let {
                    val proofDialog = LibProofDetailDialog()
                    proofDialog.proofOfPayment = (item as LibProofOfPayment)
                    proofDialog.buttonClick = ProofDetailCallback()
                    proofDialog.show(it)
                }
            }
        }
    }

    private fun openPaymentProofBottomSheet() {
        activity?.let {
            val paymentProofBottomSheet = LibBottomSheetPaymentProof()
            // Hands the fragment's history list to the sheet; in this class the list starts empty.
            paymentProofBottomSheet.transactionHistoryList = transactionHistoryList
            paymentProofBottomSheet.setButtonClick(PaymentProofCallback())
            paymentProofBottomSheet.show(it)
        }
    }

    /**
     * The factory receives LibController.controller as its application. Every observer is tied to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun initViewModel() {
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(LibController.controller)
        )[LibWithdrawViewModel::class.java]

        mViewModel?.apiProgressMulti?.observe(viewLifecycleOwner, Observer { onApiProgress(it) })

        mViewModel?.apiError?.observe(viewLifecycleOwner, Observer { onApiError(it) })

        mViewModel?.withdrawOptionApiResponse?.observe(viewLifecycleOwner,
            Observer<List<LibWithdrawOption>> { this@LibWithdrawFragment.onWithdrawOptionResponse(it) })

        mViewModel?.withdrawConfigApiResponse?.observe(viewLifecycleOwner,
            Observer<LibWithdrawConfig?> { this@LibWithdrawFragment.onWithdrawConfigResponse(it) })

        mViewModel?.withdrawInfoApiResponse?.observe(viewLifecycleOwner, Observer { onWithdrawInfoResponse(it) })

        // The loader is shown before the first request, so the content stays hidden until the
        // config progress flag turns false.
        loaderBinding.loaderView.visibility = View.VISIBLE
        mBinding.layoutContent.visibility = View.GONE

        // The config request is delayed by 300 ms after posting to the root view; every later
        // request in the chain starts from its response.
        mBinding.root.postDelayed({
            mViewModel?.getWithdrawConfig()
        }, 300)
    }

    /**
     * Only the "getWithdrawedConfig" key toggles the loader: true shows the loader and hides the
     * content, and false does the reverse. All other keys are ignored.
     */
    private fun onApiProgress(progressMap: Map<String, Boolean>) {
        progressMap.forEach {
            when (it.key) {
                "getWithdrawedConfig" -> {
                    if (it.value) {
                        loaderBinding.loaderView.show()
                        mBinding.layoutContent.hide()
                    } else {
                        loaderBinding.loaderView.hide()
                        mBinding.layoutContent.show()
                    }
                }
            }
        }
    }

    private fun updateTheme() {
        val gson = Gson()
        // Creates the shared WithdrawPrefs instance the first time it is needed, so the read below
        // never starts from null.
        if (WithdrawPrefs.instance == null) {
            WithdrawPrefs.instance = WithdrawPrefs()
        }
        val pref = WithdrawPrefs.instance!!.preferences.getString("wallet_fund_WITHDARW_CONFIG", "")
        // With nothing stored, the default "" reaches Gson, which returns null for empty input, so
        // the layout is bound with a null config.
        val withdrawConfig = gson.fromJson(pref, LibWithdrawConfig::class.java)
        mBinding.config = withdrawConfig
    }

    private fun onWithdrawOptionResponse(configObject: List<LibWithdrawOption>?) {
        try {
            // A null or empty list hides the whole content area instead of showing an empty
            // provider list.
            if (!configObject.isNullOrEmpty()) setWithdrawOption(ArrayList(configObject))
            else mBinding.layoutContent.hide()
        } catch (e: Exception) {
            // Exceptions while binding a response are printed, so a bad response does not crash
            // the observer.
            e.printStackTrace()
        }
    }

    private fun onWithdrawInfoResponse(configObject: LibWithdrawInfo?) {
        try {
            configObject?.let {
                setWithdrawInfo(configObject)
            } ?: run {
                mBinding.layoutContent.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onWithdrawConfigResponse(configObject: LibWithdrawConfig?) {
        try {
            configObject?.let {
                setWithdrawConfig(configObject)
            } ?: run {
                mBinding.layoutContent.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setWithdrawConfig(configObject: LibWithdrawConfig?) {
        try {
            configObject?.let {
                // The theme is loaded from preferences before the next two requests are started,
                // so the layout shows the config before info and options arrive.
                updateTheme()
                mViewModel?.getWithdrawInfo()
                mViewModel?.getWithdrawOption()
            }  ?: run {
                mBinding.layoutContent.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setWithdrawInfo(configObject: LibWithdrawInfo) {
        // Info is saved first and then read back from storage, so the binding and the balance
        // check in the provider click handler use the same stored copy.
        WithdrawStorage.saveInfo(configObject)

        mBinding.info = WithdrawStorage.loadInfo()

        setPaymentNumberAdapter(configObject)

        setPaymentProofAdapter(configObject)

        // History is requested only after info has arrived, which continues the request chain.
        mViewModel?.getMyWithdrawHistory()
    }

    private fun setPaymentProofAdapter(configObject: LibWithdrawInfo) {
        // The first call creates the adapter with the proof click listener, and later calls only
        // replace its items. A null proof list becomes an empty list.
        if (mBinding.adapterProof == null) mBinding.adapterProof =
            LibPaymentProofAdapter((configObject.proofOfPayments ?: ArrayList()) as ArrayList<LibProofOfPayment>,
                onProofPaymentListener)
        else mBinding.adapterProof?.updateItems((configObject.proofOfPayments ?: ArrayList()) as ArrayList<LibProofOfPayment>)
    }

    private fun setPaymentNumberAdapter(configObject: LibWithdrawInfo) {
        // The withdraw count is turned into a string before buildNumberItems; as with proofs, the
        // adapter is created once and then updated.
        if (mBinding.adapterNumber == null) mBinding.adapterNumber =
            LibPaymentNumberAdapter(mArrayList = buildNumberItems(configObject.withdrawsCount.toString()))
        else mBinding.adapterNumber?.updateItems(buildNumberItems(configObject.withdrawsCount.toString()))
    }

    private fun onApiError(message: String?) {
        // Null or empty error messages are ignored, so only real messages produce a toast.
        if (message?.isNotEmpty() == true) toast(message)
    }

    private var transactionHistoryList: ArrayList<LibTransactionHistory?> = arrayListOf()

    private fun setWithdrawOption(configObject: ArrayList<LibWithdrawOption>) {
        mBinding.adapterWithDrawOption?.submitList(configObject)

        val withdrawBtn = mBinding.btnWithdraws
        // The button is shown only if some option in the response already arrives selected.
        if (configObject.any { it.isSelected }) withdrawBtn.visibility = View.VISIBLE
        else withdrawBtn.visibility = View.GONE

        // Keeps the first selected option, or null if none is selected, so the button click
        // matches what the list shows.
        withdrawOption = configObject.firstOrNull { it.isSelected }
    }

    private fun setWithdrawSelectedItem(configObject: ArrayList<LibWithdrawOption>) {
        configObject.forEach {
            it.isSelected = false
        }

        for (option in configObject) {
            if (option.isSelected) {
                withdrawOption = option
                break
            }
        }
    }

    override fun onItemClick(view: View?, position: Int?, id: Int?, vararg objects: Any?) {

    }

    /**
     * Opens the detail sheet for the chosen option, titled with its name.
     */
    private fun openBottomSheetWithdrawDetail(withdrawOption: LibWithdrawOption?) {
        activity?.let {
            val withdrawDetailBottomSheet = LibBottomSheetWithdrawDetail()
            withdrawDetailBottomSheet.withdrawOption = withdrawOption
            withdrawDetailBottomSheet.buttonClick = object : LibBottomSheetWithdrawDetail.ButtonClickListener {
                override fun onButtonClick(accountDetails: String) {
                    // After account details are submitted, the theme is re-read and info is
                    // fetched again, which also refreshes the numbers, the proofs and the history.
                    updateTheme()
                    mViewModel?.getWithdrawInfo()
                }
            }
            withdrawDetailBottomSheet.show(it, withdrawOption?.name)
        }
    }

    /**
     * Both margins are scaled by screen density and then passed to DimensionUtils.toPx. For
     * example, at density 2.0 the default bottom value of 8 passes 16.0, and the top value is
     * always based on 8.
     */
    private fun setButtonMarginBottom(bottomMargin: Int = 8) {
        val layoutParams = mBinding.btnWithdraws.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            0,
            DimensionUtils.toPx(8 * requireContext().resources.displayMetrics.density),
            0,
            DimensionUtils.toPx(bottomMargin * requireContext().resources.displayMetrics.density)
        )
        mBinding.btnWithdraws.layoutParams = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.btnWithdraws -> {
                // The detail sheet opens only once an option has been chosen, either by a click or
                // by a response that arrived with a selection.
                withdrawOption?.let {
                    openBottomSheetWithdrawDetail(withdrawOption)
                }
            }
        }
    }

    companion object

}
