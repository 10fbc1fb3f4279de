/*
 * Runs the settings screen, which lists setting entries that open other screens, shows the session
 * user, and offers Facebook and Google account linking. initUi builds the list and calls
 * setUpAssociationOptions. That method fills the shared AuthManager state (activity, callback
 * manager, One Tap client and requests), registers this activity as the auth callback, and then
 * wires the view model. Login buttons start sign-in through AuthManager. Results return through
 * onActivityResult or onAuthCallbackListeners, which call performSocialLogin. The view model's
 * LiveData then drive the progress bar, error alerts, saving the user, or a second login call.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthManager
import app.auth.FacebookLoginCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ActivitySettingsBinding
import com.velvera.cityrush.model.Setting
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.adapter.SettingAdapter
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.UserEnrollmentViewModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.gson.Gson
import listener.ItemClickListener
import session.PrefsHolder
import session.SessionStore
import app.signin.OneTapHandler
import unnamed.SpecsFormatter

class SettingActivity : NavigationActivity(), ItemClickListener, AuthManager.AuthCallbackListener {

    /**
     * Inflated in onCreate; the other UI methods read it, so they must run after onCreate.
     */
    private lateinit var mBinding: ActivitySettingsBinding
    /**
     * Set to the AuthManager object only at the end of setUpAssociationOptions; until then, login
     * clicks and activity results are ignored.
     */
    private var mAuthManager: AuthManager? = null
    /**
     * Created in initViewModel; while it is null, the safe calls on it do nothing.
     */
    private var mViewModel: UserEnrollmentViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The order matters because setUpAssociationOptions also creates the view model, so the login
     * paths stay inert until this has run.
     */
    override fun initUi() {
        val topPadding = true
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, topPadding, isLandscapeMode())

        val leftLeftButtonIcon = mBinding.layoutToolbar.btnNotification
        ViewUtils.show(leftLeftButtonIcon)

        setToolbar(false)

        val title = getString(R.string.settings)
        setTitle(title)
        setSettingAdapter(getSettings())
        setUpAssociationOptions()
    }

    override fun onResume() {
        super.onResume()

        updateUserCoins()
        addBannerAds(mBinding.layoutBanner.layoutAdContainer)

        // Restore the cached user from preferences when the session holds none
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            // The preferences holder is created lazily here, the same way onLoginResponse does
            // before writing the same key.
            PrefsHolder.instance?.let { holder ->
                SessionStore.currentUser =
                    gson.fromJson(holder.preferences.getString("user_details", ""), User::class.java)
            }
        }
        // Rebound on every resume, so the layout reflects both a restored user and one saved after
        // a login.
        mBinding.user = SessionStore.currentUser
    }

    /**
     * Dispatches by view identity after giving haptic feedback; other views get only the feedback.
     */
    fun onClick(view: View?) {
        view?.let {
            ViewUtils.performHapticFeedback(it)
        }
        if (view == mBinding.btnWithdraw) {
            openNewWithdrawActivity()
        } else if (view == mBinding.btnFacebookLogin) {
            if (mAuthManager != null) {
                // Requests the email and public_profile read permissions; the result reaches
                // AuthManager.callbackManager, where FacebookLoginCallback was registered.
                var listPermissions: ArrayList<String> = ArrayList()
                listPermissions.add("email")
                listPermissions.add("public_profile")
                AuthManager.fbLoginManager.logInWithReadPermissions(
                    AuthManager.activity,
                    AuthManager.callbackManager,
                    listPermissions
                )
            }
        } else if (view == mBinding.btnGoogleLogin) {
            if (mAuthManager != null) {
                // Both listeners are bound to AuthManager.activity, so the Task delivers the
                // outcome only while that activity is active.
                AuthManager.oneTapClient.beginSignIn(AuthManager.signInRequest)
                    .addOnSuccessListener(
                        AuthManager.activity,
                        OneTapHandler()
                    ).addOnFailureListener(
                        AuthManager.activity, SpecsFormatter()
                    )
            }
        }
    }

    /**
     * Forwards launcher results to the Facebook callback manager with request code 0; a null
     * result passes result code 0 and null data.
     */
    private fun onActivityResult(result: ActivityResult?) {
        if (mAuthManager != null) {
            AuthManager.callbackManager.onActivityResult(
                0,
                result?.resultCode ?: 0,
                result?.data
            )
        }
    }

    /**
     * A null user is ignored. Otherwise the user goes into the session and into preferences as
     * JSON under "user_details", the key onResume reads back, and the options menu is rebuilt.
     */
    private fun onLoginResponse(user: User?) {
        user?.let { item ->
            SessionStore.currentUser = item

            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            PrefsHolder.instance?.let { holder ->
                val json = Gson().toJson(item)
                holder.putString("user_details", json)
            }
            invalidateOptionsMenu()
        }
    }

    /**
     * Uses the app name as the title; a null message is shown as an empty body.
     */
    private fun onApiError(message: String?) {
        val titleStr = getString(R.string.app_name)
        val okString = getString(R.string.ok)
        showAlertMessage(
            R.drawable.ic_channel_add,
            titleStr,
            message.orEmpty(),
            positiveText = okString
        )
    }

    private fun onApiProgress(show: Boolean) {
        if (show)
            showProgressBar()
        else
            hideProgressBar()
    }

    /**
     * Sends the user through performSocialLogin again with the flag true, unlike the false used in
     * onAuthCallbackListeners.
     */
    private fun onLoginResponse1001(user: User?) {
        user?.let { item ->
            mViewModel?.performSocialLogin(item, getGoogleClientId(item.loginType), true)
        }
    }

    /**
     * The ids here are the keys onItemClick switches on, so a new entry needs a matching branch
     * there.
     */
    private fun getSettings(): ArrayList<Setting> {
        var list: ArrayList<Setting> = ArrayList()
        list.add(Setting(1, getString(R.string.edit_profile), ""))
        list.add(Setting(2, getString(R.string.language), ""))
        list.add(Setting(4, getString(R.string.contact_us), ""))
        list.add(Setting(5, getString(R.string.terms_conditions), ""))
        list.add(Setting(6, getString(R.string.policy), ""))
        return list
    }

    /**
     * Reuses the bound adapter and replaces its items; otherwise creates one with this activity as
     * its click listener.
     */
    private fun setSettingAdapter(songs: ArrayList<Setting>) {
        if (mBinding.adapterSetting == null) {
            mBinding.adapterSetting = SettingAdapter(songs, this)
        } else {
            mBinding.adapterSetting?.let { adapter ->
                adapter.updateItems(songs)
            }
        }
    }

    // The Google server client id is only sent for Google logins
    private fun getGoogleClientId(loginType: String?): String? {
        var clientId: String? = null
        // For example, "google" returns the client id string, while "facebook" or null returns
        // null.
        if (loginType == "google") {
            clientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        }
        return clientId
    }

    /**
     * Reads the clicked item from the first vararg and acts after a 20 ms delay on the clicked
     * view.
     */
    override fun onItemClick(
        view: View?,
        position: Int?,
        viewType: Int?,
        vararg arguments: Any?
    ) {
        view?.let {
            it.postDelayed({
                ViewUtils.performHapticFeedback(it)
                val item = arguments[0]
                when (item) {
                    is Setting -> {
                        // For example, the Setting with id 2 opens the language screen with the
                        // arguments 1 and false.
                        when (item.id) {
                            1 -> {
                                openEditProfileActivity()
                            }

                            2 -> {
                                openLanguageActivity(1, false)
                            }

                            3 -> {
                                openHowToPlayActivity()
                            }

                            4 -> {
                                openContactUsActivity()
                            }

                            5 -> {
                                openTermsConditionActivity()
                            }

                            6 -> {
                                openPrivacyPolicyActivity()
                            }
                        }
                    }
                }
            }, 20)
        }
    }

    /**
     * Only code 200 continues. data is cast to User, and authType decides whether a client id is
     * sent.
     */
    override fun onAuthCallbackListeners(code: Int, authType: String, data: Any?) {
        if (code == 200) {
            mViewModel?.let {
                it.performSocialLogin(data as User, getGoogleClientId(authType), false)
            }
        }
    }

    /**
     * The factory receives the Controller singleton; all four LiveData are observed with this
     * activity as lifecycle owner, so callbacks stop once it is destroyed.
     */
    private fun initViewModel() {
        val contObj: Controller = Controller.getInstance()
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(contObj)
        ).get(UserEnrollmentViewModel::class.java)

        mViewModel?.apiProgress?.observe(this, Observer {
            onApiProgress(it)
        })
        mViewModel?.apiError?.observe(this, Observer {
            onApiError(it)
        })
        mViewModel?.userApiResponse?.observe(this, Observer {
            onLoginResponse(it)
        })
        mViewModel?.socialLoginApi1001Response?.observe(this, Observer {
            onLoginResponse1001(it)
        })
    }

    private fun setUpAssociationOptions() {

        val user = SessionStore.getUser()

        // For example, with no session user the safe call yields null, so the section is shown. A
        // user with an externalUserID and needToMakeSocialLogin false hides it.
        val condition = (user != null && user.needToMakeSocialLogin) || SessionStore.getUser()?.externalUserID == null
        if (condition) {
            ViewUtils.show(mBinding.layoutAssociation)
        } else {
            mBinding.layoutAssociation.visibility = View.GONE
        }

        // Overwrites the shared AuthManager state on each call, pointing it at this activity with
        // a fresh callback manager and Facebook callback.
        AuthManager.activity = this
        AuthManager.callbackManager = CallbackManagerImpl()
        AuthManager.fbLoginManager = LoginManager.getInstance()
        AuthManager.fbLoginManager.registerCallback(AuthManager.callbackManager, FacebookLoginCallback())

        AuthManager.oneTapClient = Identity.getSignInClient(AuthManager.activity)
        // Requests a Google ID token without filtering to previously authorized accounts, with
        // auto-select enabled.
        AuthManager.signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()
        AuthManager.signInIntentRequest =
            GetSignInIntentRequest.builder()
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()

        // Ties AuthManager's lifecycle observer to this activity.
        AuthManager.activity.lifecycle.addObserver(AuthManager.lifecycleObserver)
        AuthManager.authCallback = this
        mAuthManager = AuthManager

        // Routes launcher results into onActivityResult. The view model is wired last, after
        // AuthManager is ready.
        activityLauncher.resultCallback = ActivityResultCallback { onActivityResult(it) }
        initViewModel()
    }
}
