/*
 * Lets the player choose among English, Spanish and Portuguese, stores the choice in prefs, and
 * applies it as the default locale. The request type from the intent decides what happens next.
 * Value 1 labels the button "change language" and goes to the splash screen on continue. Value 0
 * creates the enrollment view model and registers the device. The registration's session response
 * is then saved, and the welcome screen opens. Selection state lives in mSelectedLanguage, which
 * is seeded from the stored language name and replaced by list taps.
 */
package com.velvera.cityrush.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityLanguageSelectionBinding
import com.velvera.cityrush.model.Language
import com.velvera.cityrush.model.SessionInfo
import com.velvera.cityrush.ui.adapter.LanguageAdapter
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.UserEnrollmentViewModel
import listener.ItemClickListener
import session.PrefsHolder
import session.SessionStore
import java.util.Locale

class LanguageSelectionActivity : NavigationActivity(), ItemClickListener {
    private var mViewModel: UserEnrollmentViewModel? = null
    private lateinit var mBinding: ActivityLanguageSelectionBinding
    private var mSelectedLanguage: Language? = null
    /**
     * This holds 0 when the extra is absent and null only when there is no intent.
     * manageNavigationFlow uses it to choose between device registration (0) and the splash screen
     * (anything else).
     */
    private var requestType: Int? = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        val view: View = mBinding.getRoot()
        setContentView(view)
    }

    /**
     * The getter builds a fresh list on every access, with every entry unselected. The stored
     * preference decides the selected entry later.
     */
    private val languagesList: MutableList<Language>
        get() {
            val languages: MutableList<Language> = ArrayList<Language>()
            languages.add(Language("1", "English", "en", false))
            languages.add(Language("2", "Spanish", "es", false))
            languages.add(Language("3", "Portuguese", "pt", false))
            return languages
        }

    /**
     * Saves the user and config from the session response. The session id is stored only when it
     * is non-null. Any exception is printed, and the welcome screen is then not opened.
     */
    private fun onSessionDataResponse(sessionInfo: SessionInfo?) {
        try {
            SessionStore.saveUser(sessionInfo?.user)
            SessionStore.saveUserConfig(sessionInfo?.userConfig)
            val sessionId = sessionInfo?.sessionId

            sessionId?.let {
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = PrefsHolder()
                }
                PrefsHolder.instance!!.putString("session_id", it)
            }
            openWelcomeActivity()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter is created once and reused with updateItems afterwards. The entry matching the
     * stored "language_name" (default "English") is preselected. mSelectedLanguage is then seeded
     * from it, so Continue works even without a tap.
     */
    private fun setCountryAdapter(data: ArrayList<Language>) {
        if (mBinding.adapterLanguage == null) {
            mBinding.adapterLanguage = LanguageAdapter(data, this)
        } else {
            mBinding.adapterLanguage?.updateItems(data)
        }
        val adapterLanguage = mBinding.adapterLanguage
        if (adapterLanguage != null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            adapterLanguage.setSelectedItem(
                PrefsHolder.instance!!.prefs.getString("language_name", "English")
            )
        }
        mSelectedLanguage = mBinding.adapterLanguage?.mSelected
    }

    override fun initUi() {
        val intent: Intent? = getIntent()
        if (intent != null) {
            val data: Bundle? = intent.extras
            requestType = data?.getInt("requestType", 0) ?: 0
        } else {
            requestType = null
        }
        setCountryAdapter(ArrayList<Language>(this.languagesList))
        // The view model is created only outside request type 1. For example, request type 0 makes
        // Continue call registerDevice, and the userSessionApiResponse observer then leads to
        // onSessionDataResponse.
        if (requestType != null && requestType == 1) {
            mBinding.btnContinue.setText(getString(R.string.change_language))
        } else {
            mBinding.btnContinue.setText(getString(R.string.blank_continue))
            initViewModel()
        }
    }

    override fun onItemClick(view: View?, position: Int?, id: Int?, vararg objects: Any?) {
        if (view != null) ViewUtils.performHapticFeedback(view)
        // Only a Language in the first vararg slot changes the selection. Other objects are
        // ignored.
        val obj = objects[0]
        if (obj is Language) {
            mSelectedLanguage = obj
        }
    }

    fun onClick(view: View) {
        ViewUtils.performHapticFeedback(view)
        // The language is saved before navigating, so the prefs already hold the new choice when
        // the splash screen or the registration call runs.
        if (view == mBinding.btnContinue) {
            saveLanguageData()
            manageNavigationFlow()
        }
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(
            UserEnrollmentViewModel::class.java
        )
        mViewModel?.apiProgress?.observe(this) { onApiProgress(it) }
        mViewModel?.userSessionApiResponse?.observe(this) { onSessionDataResponse(it) }
    }

    /**
     * This does nothing when no language is selected. Otherwise it writes the locale code, the
     * display name and the saved flag to prefs, and sets the locale as the JVM default and on the
     * resources configuration.
     */
    private fun saveLanguageData() {
        if (mSelectedLanguage != null) {
            val currentLanguage = mSelectedLanguage?.locale

            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder(this)
            }
            PrefsHolder.instance!!.putString("app_language", currentLanguage)
            val locale = Locale(currentLanguage!!)
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            createConfigurationContext(config)
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder(this)
            }
            PrefsHolder.instance!!.putString("language_name", mSelectedLanguage?.name)
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            PrefsHolder.instance!!.putBoolean("is_language_saved", true)
        }
    }

    private fun manageNavigationFlow() {
        // Request type null or nonzero goes to the splash screen. Only 0 registers the device, and
        // this relies on initUi having created mViewModel for that case.
        if (requestType == null || requestType != 0) {
            openSplashActivity()
        } else {
            mViewModel?.registerDevice()
        }
    }

    /**
     * This is driven by the view model's apiProgress LiveData: the progress bar shows while a call
     * runs and hides when it ends.
     */
    private fun onApiProgress(isInProgress: Boolean) {
        if (isInProgress) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
    }
}
