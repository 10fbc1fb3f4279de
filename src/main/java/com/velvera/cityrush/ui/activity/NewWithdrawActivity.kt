/*
 * Hosts a withdrawal fragment supplied by a library, and keeps the coin display in step with it.
 * initUi sets up the toolbar, creates the view model, and subscribes updateCoin to
 * WithdrawUpdateListener before loading the fragment. The data path runs in a loop. A true update
 * from the library triggers mViewModel.getUser(). Its userResponse reaches onUserInfoUpdated,
 * which refreshes the coins shortly after. The library is configured through the static fields of
 * WalletFundConfig, which must be filled before createFragment is called.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ActivityNewWithdrawBinding
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.WatchVideoViewModel
import com.velvera.withdrawfunds.listener.WithdrawUpdateListener
import app.withdraw.WalletFundConfig
import app.draratix.core.LanguageUtil
import session.PrefsHolder
import session.SessionStore

class NewWithdrawActivity : NavigationActivity() {
    private lateinit var mBinding: ActivityNewWithdrawBinding
    private var mViewModel: WatchVideoViewModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SOFT_INPUT_ADJUST_NOTHING keeps the layout from resizing or panning when the keyboard
        // opens inside the withdrawal fragment.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mBinding = ActivityNewWithdrawBinding.inflate(layoutInflater)
        val view: View = mBinding.getRoot()
        setContentView(view)
    }

    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, true, isLandscapeMode())
        this.setToolbar(false)
        val title: String = getString(R.string.withdraw)
        this.setTitle(title)
        // The view model is created before the update observer is registered, because updateCoin
        // calls mViewModel.
        initViewModel()
        WithdrawUpdateListener.observe(this, updateCoin)
        initFragment()
    }

    /**
     * An AndroidViewModelFactory built on the Controller instance is used, so the view model
     * receives that application object.
     */
    fun initViewModel() {
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(Controller.getInstance())).get(WatchVideoViewModel::class.java)
        mViewModel?.userResponse?.observe(this) { t -> onUserInfoUpdated(t) }
    }

    private fun initFragment() {
        // The library works for the signed-in player, in the app's language.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        // Missing values fall back to empty strings: no user gives an empty userId, and no stored
        // session gives an empty authCode.
        WalletFundConfig.userId = SessionStore.getUser()?.id ?: ""
        WalletFundConfig.packageName = packageName
        WalletFundConfig.authCode = PrefsHolder.instance!!.prefs.getString("session_id", "") ?: ""
        WalletFundConfig.languageCode = LanguageUtil.getLanguage(this)
        WalletFundConfig.languageName = PrefsHolder.instance!!.prefs.getString("language_name", "English") ?: "English"
        WalletFundConfig.facebookAppId = getString(R.string.facebook_app_id)
        WalletFundConfig.activity = this
        val fragment = WalletFundConfig.createFragment()
        WalletFundConfig.createFragment()
        loadFragmentWithClearedStack(
            fragment,
            "LibWithdrawFragment",
            R.id.parentContainer
        )
    }


    private fun onUserInfoUpdated(user: User?) {
        mBinding.root.postDelayed({
            setUserCoins()
        }, 10)
    }

    /**
     * When any fragments exist, the whole back stack is popped inclusively first, so the
     * withdrawal fragment replaces the container content with nothing left to return to.
     */
    private fun loadFragmentWithClearedStack(fragment: Fragment, tag: String, resId: Int) {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val existingFragment = supportFragmentManager.findFragmentById(resId)
        supportFragmentManager.beginTransaction()
            .replace(resId, fragment, tag)
            .commit()
    }

    /**
     * The observer is a property initialized when the activity is constructed, so it already
     * exists when initUi registers it. Only a true value triggers a user reload, and false is
     * ignored.
     */
    private var updateCoin: Observer<Boolean> = Observer { t ->
        if (t) {
            mViewModel?.getUser()
        }
    }
}
