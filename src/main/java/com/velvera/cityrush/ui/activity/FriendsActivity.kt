/*
 * Shows the referral friends list by observing three LiveData streams from ReferralViewModel:
 * progress, error and list data. Progress toggles a spinner against the content layout, and errors
 * open an alert dialog. List data goes through onDataResponse into setFriendAdapter, which either
 * shows an empty-state message or fills the RecyclerView adapter bound to the layout. mBinding is
 * lateinit and is set in onCreate, so initUi and every observer need that inflation to have
 * happened first.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityFriendsBinding
import com.velvera.cityrush.model.ReferralUser
import com.velvera.cityrush.model.base.ObjectBaseModel
import com.velvera.cityrush.ui.adapter.FriendsAdapter
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.ReferralViewModel
import listener.ItemClickListener

class FriendsActivity : NavigationActivity(), ItemClickListener {

    private lateinit var mBinding: ActivityFriendsBinding
    private lateinit var mViewModel: ReferralViewModel

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this)[ReferralViewModel::class.java]
        mViewModel.apply {
            // While a call runs, the content layout is hidden behind the progress bar. It
            // reappears when progress reports false.
            apiProgress2.observe(this@FriendsActivity) { this@FriendsActivity.onApiProgress(it) }
            apiError2.observe(this@FriendsActivity) { this@FriendsActivity.onApiError(it) }
            referralListResponse.observe(this@FriendsActivity) { this@FriendsActivity.onDataResponse(it) }
        }
    }

    private fun onApiError(msg: String) {
        val title = getString(R.string.error)
        // 2131230942 is the alert icon drawable
        showAlertMessage(
            2131230942,
            title,
            msg,
            positiveText = getString(R.string.ok)
        )
    }

    private fun onApiProgress(isRunning: Boolean) {
        if (isRunning) {
            showProgressBar()
            ViewUtils.hide(mBinding.layoutContent)
        } else {
            hideProgressBar()
            ViewUtils.show(mBinding.layoutContent)
        }
    }

    /**
     * A null response is ignored, so the list already on screen stays unchanged. Null data becomes
     * a null list, which shows the empty state. Data is copied into an ArrayList, and any
     * exception is only printed.
     */
    private fun onDataResponse(response: ObjectBaseModel<List<ReferralUser>>?) {
        try {
            if (response != null) {
                val transactionList: ArrayList<ReferralUser>? =
                    if (response.data == null) null else ArrayList(
                        response.data!!
                    )
                setFriendAdapter(transactionList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFriendAdapter(transactionList: ArrayList<ReferralUser>?) {
        // Null and empty lists are treated the same. For example, data = [] shows the no-friends
        // message and hides the RecyclerView.
        if (transactionList == null || transactionList.isEmpty()) {
            showErrorText(
                message = getString(R.string.no_friends_on_your_referral_list),
                iconId = R.drawable.ic_no_transactions
            )
            ViewUtils.hide(mBinding.rvListing)
        } else {
            ViewUtils.show(mBinding.rvListing)
            // The first non-empty result creates the adapter on the binding. Later results reuse
            // it through updateItems instead of replacing it.
            if (mBinding.adapterFriend == null)
                mBinding.adapterFriend = FriendsAdapter(transactionList, this)
            else
                mBinding.adapterFriend?.updateItems(transactionList)
        }

    }


    override fun onItemClick(view: View?, Tag: Int?, position: Int?, vararg item: Any?) {

    }

    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, true, isLandscapeMode())
        setToolbar(false)
        setTitle(getString(R.string.your_friends))
        initViewModel()
        addBannerAds(mBinding.layoutBanner.layoutAdContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before setContentView. Any access to mBinding before this line
        // throws, because the property is lateinit.
        mBinding = ActivityFriendsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
}
