/*
 * Shared base for the app's activities: it sets the saved language on the context, tracks
 * orientation, drives the toolbar coin counter and the progress and error panels, and shows
 * toasts, snackbars and alert dialogs. Its lifecycle overrides pass pause and resume to the ad and
 * offer SDKs and refresh consent and attribution state on each resume. Subclasses must implement
 * initUi, which runs from setContentView(View) after the layout is attached. setToolbar must run
 * before setTitle or setUserCoins can reach the toolbar views, since those fields start null.
 * Banner ads flow from initBannerAds, which starts monetization and loads the shared view in
 * AdViewHolder, to addBannerAds, which moves that view into a container.
 */
package com.velvera.cityrush.ui.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import activityresult.ActivityLauncher
import app.auth.AdViewHolder
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.dialog.DialogHelper
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.activity.NotificationsActivity
import com.velvera.cityrush.utility.AppUtils
import com.velvera.cityrush.utility.BindingAdapters
import com.velvera.cityrush.utility.StoreUtils
import com.velvera.cityrush.utility.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.tapjoy.Tapjoy
import consent.ConsentStatus
import heartbeat.HeartBeat
import theoremreach.com.theoremreach.TheoremReach
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.AlertCallback
import app.draratix.core.LanguageUtil
import app.ads.AdsBootstrap
import app.ads.ConfigSetter
import session.PrefsHolder
import session.SessionStore

abstract class BaseActivity : AppCompatActivity() {

    private val TAG = javaClass.simpleName

    /**
     * Held so the next snackbar can dismiss this one instead of stacking behind it.
     */
    private var mSnackBar: Snackbar? = null
    private var mToolbar: Toolbar? = null
    private var mAppbar: AppBarLayout? = null
    private var mToolbarTitle: TextView? = null
    private var mCurrentCoinTxt: TextView? = null
    /**
     * Starts as portrait and is updated only in setContentView(View) and onConfigurationChanged,
     * so the orientation checks read this cached value.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Number of back presses inside the current 2.5 second window; appExitAlert reads and resets
     * it.
     */
    private var backCounter: Int = 0
    private lateinit var mContext: Context
    /**
     * Language read in onCreate; nothing else in this class reads it.
     */
    private var mInitialLocale: String? = null
    /**
     * Last toast shown, kept so a new toast cancels it rather than queueing behind it.
     */
    private var toast: Toast? = null

    abstract fun initUi()

    /**
     * Built on first use, so any ActivityLauncher setup runs only when a subclass first touches
     * this property.
     */
    val activityLauncher: ActivityLauncher<Intent, ActivityResult> by lazy {
        ActivityLauncher(this, ActivityResultContracts.StartActivityForResult())
    }

    /**
     * Registered as a field initializer, which happens during construction, before the activity
     * reaches STARTED, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted) {
                // Shown only on denial; a positive answer opens this app's page in system
                // settings, where the user can turn notifications on by hand.
                showAlertMessage(R.drawable.ic_info_big,
                    "Notification Permission Required",
                    "App uses notification to communicate to you for match alerts and general notification, Please grant access to notification",
                    listener = object : AlertCallback {
                        override fun onButtonClick(isPositive: Boolean) {
                            if (isPositive) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }
                        }
                    })
            }
        }

    /**
     * Restarts the screen with the same Intent and finishes this instance, for example so a
     * changed language is applied.
     */
    open fun recreateActivity() {
        val intent = intent
        startActivity(intent)
        finish()
        // Passing 0 for both animations makes the swap show no transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Wraps the base context in the saved language before the activity uses it, so resources
     * resolve in that language; a null newBase throws here.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtil.setLanguage(newBase!!, LanguageUtil.getLanguage(newBase)))
    }

    fun clearFullScreenActivity() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the cached orientation current when the activity handles the configuration change
        // itself instead of being recreated.
        mOrientation = newConfig.orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        val locale = LanguageUtil.getLanguage(this)
        // The language is applied here as well as in attachBaseContext.
        mInitialLocale = locale
        LanguageUtil.setLanguage(mContext, locale)

        // Lets the content draw behind the status and navigation bars; layouts must handle the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        // Stores "English" as the default name the first time no language name is saved; an
        // existing value is left as it is.
        if (PrefsHolder.instance!!.prefs.getString("language_name", "").isNullOrEmpty()) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            PrefsHolder.instance!!.putString("language_name", "English")
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the heartbeat each time the activity leaves the screen.
        HeartBeat.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pause calls for the SDKs; the Tapjoy stop call here pairs with its start call in
        // onResume.
        TheoremReach.getInstance().onPause()
        Tapjoy.onActivityStop(this)
        IronSource.onPause(this);
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs the SDK's init again while it still lacks its key or user.
        TheoremReach.getInstance().onResume(this)

        // Lifecycle start calls for the SDKs, the counterparts of those in onPause.
        Tapjoy.onActivityStart(this)
        IronSource.onResume(this)

        AdsBootstrap.startAttribution(this)

        // Adds a new observer on every resume, bound to this activity's lifecycle, so it is
        // dropped when the activity is destroyed.
        ConsentStatus.liveData().observe(
            this,
            AppUtils.createRequest(ConfigSetter::setTpxConsentStatus, 30)
        )

        // The network scan runs only while consentRequired is exactly false; once it is true it is
        // never cleared here.
        if ((AdsBootstrap.consentRequired == false)) {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isEth = false
            // Checks every network the system reports; finding one ethernet transport is enough to
            // stop the loop.
            for (network in connectivityManager.allNetworks) {
                val nc = connectivityManager.getNetworkCapabilities(network)
                if ((nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    isEth = true
                    break
                }
            }
            // Example: one Wi-Fi network and no ethernet keeps false; any network with ethernet
            // transport sets true.
            AdsBootstrap.consentRequired = isEth
        }

        val userId = AdsBootstrap.userId
        // Example: with a user id "42" and isEnabled false, the sync starts; with isEnabled true
        // it is skipped this time.
        if ((userId.isNotEmpty()) && !AdsBootstrap.isEnabled) {
            // GlobalScope is not tied to this activity, so the sync keeps running after the screen
            // closes.
            GlobalScope.launch {
                AdsBootstrap.syncOnResume(this@BaseActivity)
            }
        }
        // Cleared on every resume, so a skipped sync happens on the next resume unless the flag is
        // set again in between.
        AdsBootstrap.isEnabled = false
    }

    /**
     * Only the View overload is overridden, so a layout set by resource id does not call initUi
     * through this class.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        mOrientation = resources.configuration.orientation
        // initUi runs after the layout is attached, so subclasses can look up their views in it.
        initUi()
    }

    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setSecureActivity() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun setTitle(titleId: CharSequence) {
        super.setTitle(titleId)
        // Until setToolbar has run, mToolbarTitle is null and only the window title changes.
        mToolbarTitle?.text = titleId
        mToolbarTitle?.let { ViewUtils.show(it) }
    }

    /**
     * Both checks read the cached value, so they can be stale until setContentView(View) or a
     * handled configuration change updates it.
     */
    fun isPortraitMode(): Boolean {
        return mOrientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun isLandscapeMode(): Boolean {
        return mOrientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Expects a layout with backIcon and notificationImage; findViewById returns null without them
     * and the listener setup then throws.
     */
    fun setToolbar(isAppBarHide: Boolean) {
        mAppbar = findViewById(R.id.appbar)
        mToolbarTitle = findViewById(R.id.toolbar_title)
        mCurrentCoinTxt = findViewById(R.id.currentCoinTxt)

        val backIcon = findViewById<ImageView>(R.id.backIcon)
        backIcon.setOnClickListener { v: View ->
            ViewUtils.performHapticFeedback(v)
            // Goes through the dispatcher so any registered back callbacks, such as appExitAlert
            // in a subclass, handle the press.
            onBackPressedDispatcher.onBackPressed()
        }

        val notificationImage = findViewById<ImageView>(R.id.notificationImage)
        notificationImage.setOnClickListener { v: View ->
            ViewUtils.performHapticFeedback(v)
            startActivity(Intent(this, NotificationsActivity::class.java))
        }

        val notificationNumberTxt = findViewById<ImageView>(R.id.backIcon)
        notificationNumberTxt.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY
        )

        // When the app bar is hidden the coin text is hidden and coins are not refreshed.
        if (isAppBarHide) {
            mCurrentCoinTxt?.let { ViewUtils.hide(it) }
        } else {
            mCurrentCoinTxt?.let { ViewUtils.show(it) }
            setUserCoins()
        }
    }

    /**
     * Draws a vector into a new ARGB_8888 bitmap at its intrinsic size, for example a 24 by 24
     * vector gives a 24 by 24 bitmap.
     */
    private fun getBitmap(vectorDrawable: VectorDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must match the canvas or the vector draws at its default bounds.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    /*
     * Hide the error/empty message and show the progress bar
     *
     * str - holds a value to show message if it is required
     * */
    fun showProgressBar(str: String? = "") {
        // Each view is reached through a null-checked call, so layouts that lack these ids skip
        // that step.
        val progressMsgTv = this.findViewById<TextView>(R.id.progressMsgTv)

        // An empty or null message hides the text view instead of showing an empty line.
        if (str.isNullOrEmpty()) {
            progressMsgTv?.text = ""
            progressMsgTv?.let { ViewUtils.hide(it) }
        } else {
            progressMsgTv?.text = str
            progressMsgTv?.let { ViewUtils.show(it) }
        }

        val progressContainer = this.findViewById<RelativeLayout>(R.id.progressContainer)
        progressContainer?.let { ViewUtils.show(it) }

        val errorContainer = this.findViewById<LinearLayout>(R.id.errorContainer)
        // Hiding the error panel keeps the two panels from showing at once; showErrorText does the
        // reverse.
        errorContainer?.let { ViewUtils.hide(it) }
    }

    fun hideProgressBar() {
        val progressContainer = this.findViewById<RelativeLayout>(R.id.progressContainer)
        progressContainer?.let { ViewUtils.hide(it) }
    }

    fun hideKeyBoard() {
        val inputManager =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's token, so the keyboard hides whichever view inside the window
        // holds focus.
        inputManager.hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
    }

    /*
     * Hide the progress bar and show error/empty message
     *
     * message - hold a message to be shown
     * iconId - holds icon id
     * */
    fun showErrorText(message: String? = "", iconId: Int = R.drawable.ic_info_big) {
        // Mirror of showProgressBar: hides progress, shows the error panel, and shows the message
        // only when it is not empty.
        val progressContainer = this.findViewById<RelativeLayout>(R.id.progressContainer)
        progressContainer?.let { ViewUtils.hide(it) }

        val errorContainer = this.findViewById<LinearLayout>(R.id.errorContainer)
        errorContainer?.let { ViewUtils.show(it) }

        val errorMsgTv = this.findViewById<TextView>(R.id.errorMsgTv)

        if (message.isNullOrEmpty()) {
            errorMsgTv?.text = ""
            errorMsgTv?.let { ViewUtils.hide(it) }
        } else {
            errorMsgTv?.text = message
            errorMsgTv?.let { ViewUtils.show(it) }
        }

        val ivErrorIcon = this.findViewById<ImageView>(R.id.msgIcon)

        // Passing iconId 0 hides the icon; the default shows the info icon. Unlike the text views,
        // msgIcon is used without a null check.
        if (iconId != 0) {
            ivErrorIcon.setImageResource(iconId)
            ViewUtils.show(ivErrorIcon)
        } else {
            ViewUtils.hide(ivErrorIcon)
        }
    }

    open fun appExitAlert() {
        // Example: first press toasts and makes the count 1; a second press before 2.5 seconds
        // makes it 2 and finishes.
        if (backCounter == 0) {
            toast(getString(R.string.press_back_again_to_exit))
        }
        // Each press posts its own reset, so the reset from the first press fires 2.5 seconds
        // after it even if later presses came in between.
        backCounter++
        Handler(Looper.getMainLooper()).postDelayed({ backCounter = 0 }, 2500)
        if (backCounter > 1) {
            finish()
        }
    }

    /**
     * Cancelling first means rapid calls show only the newest message.
     */
    fun toast(message: String?) {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun toastHtml(message: String?) {
        toast?.cancel()
        // The message goes into an HTML template, so a null message shows as the text "null" and
        // any markup in it is rendered.
        toast = Toast.makeText(
            this,
            HtmlCompat.fromHtml("<big>$message</big>", HtmlCompat.FROM_HTML_MODE_LEGACY),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    /**
     * Every argument has a default, so callers name only what they need; the values go unchanged
     * to DialogHelper.
     */
    open fun showAlertMessage(
        iconId: Int = 0,
        title: String? = "",
        message: String = "",
        isCancellable: Boolean = true,
        isInternetAlert: Boolean = false,
        positiveText: String = "",
        negativeText: String = "",
        positiveColor: Int = 0,
        negativeColor: Int = 0,
        isGamePlayErrorAlert: Boolean = false,
        listener: AlertCallback? = null
    ) {
        try {
            // Skips the dialog when the activity is no longer alive, since a dialog needs a live
            // window.
            if (!ViewUtils.isActivityAlive(this)) {
                return
            }
            DialogHelper()
                .setIcon(iconId)
                .setTitle(title)
                .setMessage(message)
                .setCancelableDialog(isCancellable)
                .setPositiveButtonText(positiveText)
                .setShowCloseIcon(isInternetAlert)
                .setNegativeButtonText(negativeText)
                .setPositiveButtonColor(positiveColor)
                .setIsFromGame(isGamePlayErrorAlert)
                .setNegativeButtonColor(negativeColor)
                .setListeners(listener)
                .show(this)
        } catch (e: Exception) {
            // Errors from building or showing the dialog are printed and not passed to the caller.
            e.printStackTrace()
        }
    }

    /**
     * Open so subclasses can refresh more than the toolbar coin text.
     */
    open fun updateUserCoins() {
        setUserCoins()
    }

    /**
     * winnerShare, maxPrice and worldCoins are unwrapped with !! inside the coroutine, so passing
     * null for any of them throws there, not in the caller.
     */
    fun updateUsersCurrentWorldCoins(
        operand: Double,
        winnerShare: Double? = null,
        maxPrice: Double? = null,
        totalCoins: Double? = null,
        worldCoins: Int? = 0,
        cityID: Int = 0
    ) {
        // The prize is computed and stored on a background dispatcher; the caller does not wait
        // for it.
        CoroutineScope(Dispatchers.Default).launch {
            // For the selected city get worlds win price
            val computedWorldPrize = computeFullWorldWinPrize(
                operand, winnerShare!!,
                maxPrice!!, cityID, worldCoins!!.toDouble()
            )
            SessionStore.currentUser!!.currentCoins = computedWorldPrize
        }

        // Runs right after the launch without waiting, so setUserCoins shows whatever the user's
        // coins hold at that moment.
        invalidateOptionsMenu()
    }

    /**
     * The user's coin total after a world update: the credited total (winnerShare) when one was
     * sent, otherwise the world's own coins (operand). maxPrice, cityID and worldCoins do not
     * change it.
     */
    private fun computeFullWorldWinPrize(
        operand: Double,
        winnerShare: Double,
        maxPrice: Double,
        cityID: Int,
        worldCoins: Double
    ): Double {
        // Example: winnerShare 250.0 and operand 120.0 give 250.0; winnerShare 0.0 gives 120.0.
        return if (winnerShare > 0) winnerShare else operand
    }

    fun showSnackBar(message: String?) {
        // Attaches to the decor view; an empty or null message shows nothing.
        val coordinatorLayout = this.window.decorView
        if (message.isNullOrEmpty()) {
            return
        }
        // The previous snackbar is dismissed whether or not it is still showing.
        if ((mSnackBar != null)) {
            mSnackBar!!.dismiss()
        }
        mSnackBar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT)
        mSnackBar!!.show()
    }

    /**
     * Variant for a given anchor view; a null view or an empty message returns without changes.
     */
    fun showSnackBar(coordinatorLayout: View?, message: String?) {
        if (coordinatorLayout == null) {
            return
        }
        if (message.isNullOrEmpty()) {
            return
        }
        // Here the old snackbar is dismissed only if it is still visible or waiting in the queue.
        if ((mSnackBar != null)) {
            if (mSnackBar!!.isShownOrQueued) {
                mSnackBar!!.dismiss()
            }
        }
        mSnackBar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT)
        mSnackBar!!.show()
    }

    /**
     * Every menu invalidation also refreshes the coin text, which is how
     * updateUsersCurrentWorldCoins updates it.
     */
    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        setUserCoins()
    }

    /**
     * Does nothing until setToolbar has found currentCoinTxt.
     */
    fun setUserCoins() {
        // Update the coins on top
        mCurrentCoinTxt?.let { tv ->
            // ensure current user exists
            if ((SessionStore.currentUser == null)) {
                val gson = Gson()
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                // Restores the user from the JSON in prefs; with no stored JSON Gson returns null,
                // the user stays null and a null value is bound.
                SessionStore.currentUser = gson.fromJson(
                    PrefsHolder.instance!!.prefs.getString("user_details", ""),
                    User::class.java
                )
            }
            BindingAdapters.bindNumberPattern(tv, SessionStore.currentUser?.currentCoinsValue?.toString())
        }
    }

    /**
     * Runs only while the Controller says monetization has not started, so later calls do nothing.
     */
    fun initBannerAds() {
        if (!Controller.instance.wasMonetizationInitialized) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder(this)
            }
            // The stored code is uppercased with the root locale, so "en" becomes "EN" on any
            // device language.
            val language = (PrefsHolder.instance!!.prefs.getString("app_language", "en") ?: "en")
                .uppercase(Locale.ROOT)
            if (SessionStore.currentUser == null) {
                val gson = Gson()
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                SessionStore.currentUser = gson.fromJson(
                    PrefsHolder.instance!!.prefs.getString("user_details", ""),
                    User::class.java
                )
            }
            // An empty id is passed when no user is stored.
            val userId = SessionStore.currentUser?.id ?: ""
            // The init callback also loads the banner, so a banner can be requested both here and
            // from the branch below.
            AdsBootstrap.initMonetization(language, userId, this) {
                AdViewHolder.adView?.id = View.generateViewId()
                AdsBootstrap.loadBanner(this, AdViewHolder.adView) {}
            }
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            // Load the banner right away once the first init is done, else after a short delay
            if (PrefsHolder.instance!!.prefs.getString("monFirstInitCompleted", "false") == "true") {
                // The flag is compared as the string "true"; any other value, including the
                // default "false", takes the 300 ms delayed path.
                AdViewHolder.adView?.id = View.generateViewId()
                AdsBootstrap.loadBanner(this, AdViewHolder.adView) {}
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    AdViewHolder.adView?.id = View.generateViewId()
                    AdsBootstrap.loadBanner(this, AdViewHolder.adView) {}
                }, 300)
            }
        }
    }

    /**
     * Moves the single shared ad view into the given container; a null container or no ad view
     * leaves things unchanged.
     */
    fun addBannerAds(bannerContainer: RelativeLayout?) {
        if (bannerContainer == null) {
            return
        }
        // Gives the view a fresh id before it is attached to a new parent.
        AdViewHolder.adView?.id = View.generateViewId()
        if (AdViewHolder.adView != null) {
            AdViewHolder.adView?.id = View.generateViewId()
            val adView = AdViewHolder.adView
            // The listener keeps the container reference, but each of its callbacks is empty.
            adView?.setListener(
                BannerListener(bannerContainer)
            )

            // Remove the banner view from its previous parent first
            if (adView?.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            // A View may have only one parent, so it is detached from the old one above; addView
            // would throw otherwise.
            bannerContainer.addView(adView)
        }
    }

    val tootBar: Toolbar?
        get() = mToolbar

    fun getTAG(): String {
        return TAG
    }

    /**
     * Holds the container for the banner; each callback has an empty body.
     */
    private class BannerListener(bannerContainer: RelativeLayout?) : MaxAdViewAdListener {
        var bannerContainer: RelativeLayout?

        init {
            this.bannerContainer = bannerContainer
        }

        override fun onAdExpanded(ad: MaxAd?) {
        }

        override fun onAdCollapsed(ad: MaxAd?) {
        }

        override fun onAdLoaded(ad: MaxAd?) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
        }

        override fun onAdHidden(ad: MaxAd) {
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }
    }

    /**
     * Three outcomes: already granted only logs; a rationale case shows the explanation dialog;
     * otherwise it asks the system.
     */
    fun intimateUserForNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.e(TAG, "onCreate: PERMISSION GRANTED")
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showAlertMessage(R.drawable.ic_info_big,
                "Notification Permission Required",
                "App uses notification to communicate to you for match alerts and general notification, Please grant access to notification",
                listener = object : AlertCallback {
                    override fun onButtonClick(isPositive: Boolean) {
                        if (isPositive) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    }
                })
        } else {
            // The runtime request exists only from Android 13, so older versions make no request
            // here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The time is saved before the review is requested, so it is recorded even when the flow
     * fails.
     */
    fun showGooglePlayRating() {
        val currentTime = System.currentTimeMillis()
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        PrefsHolder.instance!!.prefs.edit()
            .putLong("previous_shown_date", currentTime)
            .apply()

        // Ensure we always get a valid Context — fallback to `this` if null
        val context = this.applicationContext ?: this
        val reviewManager = ReviewManagerFactory.create(context)

        val task = reviewManager.requestReviewFlow()
        // A failed request or a missing ReviewInfo sends the user to the store listing instead.
        task.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                if (reviewInfo != null) {
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                    flow.addOnFailureListener {
                        StoreUtils.openAppInStore(this)
                    }
                    // Completion listeners fire on success and on failure, so was_feedback_shown
                    // is set even after a failed launch opened the store.
                    flow.addOnCompleteListener {
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        PrefsHolder.instance!!.putBoolean("was_feedback_shown", true)
                    }
                } else {
                    StoreUtils.openAppInStore(this)
                }
            } else {
                StoreUtils.openAppInStore(this)
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap without copying and draws vectors into a new one; a
     * missing resource or any other drawable type throws IllegalArgumentException.
     */
    fun getBitmap(drawableRes: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(this, drawableRes)
        val bitmap: Bitmap

        bitmap = when (drawable) {
            is BitmapDrawable -> {
                drawable.bitmap
            }

            is VectorDrawable -> {
                getBitmap(drawable)
            }

            else -> {
                throw IllegalArgumentException("unsupported drawable type")
            }
        }

        return bitmap
    }

    /**
     * Returns the cached token when one is saved, without contacting Firebase; otherwise it
     * fetches, saves and returns it.
     */
    open fun getFcmToken(callBack: (String, Boolean) -> Unit) {
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
        }
        val savedToken = PrefsHolder.instance!!.prefs.getString("fire_base_token", "")
        // An empty stored token counts as absent and starts a new fetch.
        if (savedToken.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        callBack(
                            task.exception?.localizedMessage ?: "Fetching FCM registration token failed",
                            false
                        )
                        return@addOnCompleteListener
                    }
                    val token = task.result
                    // A successful task with an empty token is treated as a failure, using the
                    // fallback message.
                    if (token.isNullOrEmpty()) {
                        callBack(
                            task.exception?.localizedMessage ?: "Fetching FCM registration token failed",
                            false
                        )
                        return@addOnCompleteListener
                    }
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = PrefsHolder()
                    }
                    // The token is saved before the callback, so the next call takes the cached
                    // branch.
                    PrefsHolder.instance!!.putString("fire_base_token", token)
                    callBack(token, true)
                }
        } else {
            callBack(savedToken, true)
        }
    }
}
