/*
 * Shows the user's notifications as a list, fetched through NotificationViewModel and drawn by
 * NotificationAdapter. initViewModel subscribes the screen to the view model's progress, error and
 * list streams, then asks for the notifications. Progress swaps the spinner and the list, errors
 * open an alert, and a list either fills the adapter or shows an empty message.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityNotificationsBinding
import com.velvera.cityrush.model.Notification
import com.velvera.cityrush.ui.adapter.NotificationAdapter
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.applyInsetsPadding
import com.velvera.cityrush.utility.hide
import com.velvera.cityrush.utility.show
import com.velvera.cityrush.viewmodel.NotificationViewModel
import listener.ItemClickListener

class NotificationsActivity : NavigationActivity(), ItemClickListener {

    private lateinit var mBinding: ActivityNotificationsBinding
    /**
     * Set only in initViewModel; every use goes through ?. so earlier calls do nothing.
     */
    private var mViewModel: NotificationViewModel? = null

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        // Observers are attached before getNotifications so its first values reach the handlers;
        // with this activity as owner, delivery stops once it is destroyed.
        mViewModel?.apiProgress?.observe(this) { onApiProgress(it) }
        mViewModel?.apiError?.observe(this) { onApiError(it) }
        mViewModel?.notificationApiResponse?.observe(this) { onNotificationResponse(it) }
        mViewModel?.getNotifications()
    }

    private fun onApiError(error: String) {
        showAlertMessage(R.drawable.ic_alert,
            getString(R.string.alert), error,
            positiveText = getString(R.string.ok))
    }

    /**
     * A later empty result hides the list again in setNotificationAdapter, even after this has
     * shown it.
     */
    private fun onApiProgress(isShown: Boolean) {
        if (isShown) {
            showProgressBar()
            mBinding.rvListing.hide()
        } else {
            hideProgressBar()
            mBinding.rvListing.show()
        }
    }

    private fun onNotificationResponse(model: List<Notification>?) {
        try {
            // A null result is ignored and leaves the screen unchanged.
            model?.let { setNotificationAdapter(ArrayList(it)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setNotificationAdapter(mModel: ArrayList<Notification>?) {
        if (mModel.isNullOrEmpty()) {
            showErrorText(getString(R.string.notification_empty_msg), R.drawable.ic_empty_notification)
            mBinding.rvListing.hide()
            return
        }
        mBinding.rvListing.show()
        // The first non-empty result creates the adapter on the binding; later results reuse it
        // through updateItems.
        if (mBinding.adapterNotification == null) {
            mBinding.adapterNotification = NotificationAdapter(mModel, this)
        } else {
            mBinding.adapterNotification?.updateItems(mModel)
        }
    }

    override fun initUi() {
        // mBinding is lateinit, so this throws unless onCreate has already inflated it.
        mBinding.layoutContainer.applyInsetsPadding(true, isLandscapeMode())
        setToolbar(false)
        setTitle(getString(R.string.notifications))
        initViewModel()
        addBannerAds(mBinding.layoutBanner.layoutAdContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    companion object {
        /** The progress forward that NotificationOrTemplateObserver (kind 0) calls. */
        @JvmStatic
        fun dispatchApiProgress(activity: NotificationsActivity, isShown: Boolean) {
            activity.onApiProgress(isShown)
        }

        /** The error forward that NotificationOrTemplateListObserver (kind 0) calls. */
        @JvmStatic
        fun dispatchApiError(activity: NotificationsActivity, error: String) {
            activity.onApiError(error)
        }
    }

    // Notification items have no click action.
    override fun onItemClick(
        v: View?,
        position: Int?,
        type: Int?,
        vararg objects: Any?
    ) {
    }
}
