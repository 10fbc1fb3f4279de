package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import listener.AlertCallback
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ActivityContactUsBinding
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.base.BaseModel
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.GeneralViewModel
import com.google.gson.Gson
import session.PrefsHolder
import session.SessionStore

/**
 * Activity for submitting user feedback, questions, or support requests.
 *
 * This screen allows users to:
 * - Enter their email and message details.
 * - Submit their feedback through [GeneralViewModel].
 * - Automatically attach user info if available.
 * - Validate input before submission.
 *
 * It also handles:
 * - Input validation and form submission logic.
 * - Displaying success or error dialogs and loading indicators.
 */
class ContactUsActivity : NavigationActivity() {

    // View binding instance for inflated layout.
    private lateinit var mBinding: ActivityContactUsBinding

    // ViewModel instance to handle sending feedback to the backend.
    private var mViewModel: GeneralViewModel? = null

    /**
     * Initializes the ViewModel and sets up LiveData observers for:
     * - API progress
     * - Error responses
     * - Successful feedback submission
     */
    private fun initViewModel() {
        // The activity-scoped ViewModel survives configuration changes, and these observers
        // re-attach to it.
        mViewModel = ViewModelProvider(this@ContactUsActivity)[GeneralViewModel::class.java]

        // Observers are bound to this activity's lifecycle. Updates arrive only while it is
        // started and stop when it is destroyed.
        mViewModel?.apiProgress?.observe(this@ContactUsActivity) { inProgress ->
            onApiProgress(inProgress)
        }

        mViewModel?.apiError?.observe(this@ContactUsActivity) { message ->
            onApiError(message)
        }

        mViewModel?.baseApiResponse?.observe(this@ContactUsActivity) { response ->
            onBaseApiResponse(response)
        }
    }

    /**
     * Handles any errors during the feedback submission API call.
     * Displays an error dialog to the user.
     *
     * @param message Optional error message received.
     */
    private fun onApiError(message: String?) {
        showAlertMessage(
            R.drawable.ic_notification,
            getString(R.string.error),
            message.orEmpty(),
            positiveText = getString(R.string.ok)
        )
    }

    /**
     * Shows or hides the progress indicator based on the [inProgress] flag.
     */
    private fun onApiProgress(inProgress: Boolean) {
        if (inProgress) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
    }

    /**
     * Called when a response is received from the backend regarding the feedback submission.
     * Displays a success dialog if the response is not null.
     */
    private fun onBaseApiResponse(response: BaseModel?) {
        // A null response shows nothing, so neither the success dialog nor finish happens.
        response?.let {
            try {
                // Display success message
                openSuccessDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Displays a success message to the user after feedback has been sent.
     * Finishes the activity upon acknowledgment.
     */
    private fun openSuccessDialog() {
        showAlertMessage(
            R.drawable.ic_notification,
            getString(R.string.contact_us),
            getString(R.string.your_message_has_been_successfully_sent),
            false,
            positiveText = getString(R.string.ok),
            listener = object : AlertCallback {
                // The screen closes only when the callback reports isNeutral true. Any other click
                // leaves the form open.
                override fun onButtonClick(isNeutral: Boolean) {
                    if (isNeutral) {
                        finish()
                    }
                }
            })
    }

    /**
     * Submits feedback to the backend via the ViewModel.
     * Includes email, message, and current user ID (if available).
     */
    private fun sendMessage() {
        // Email and message are sent as typed, without trimming. validate() checked the trimmed
        // text.
        val paramsMap = HashMap<String, Any>()
        paramsMap["email"] = mBinding.edtEmail.text.toString()
        paramsMap["message"] = mBinding.edtMessage.text.toString()
        // Load the cached user from the stored JSON when it has not been read yet
        if (SessionStore.cachedUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.cachedUser = Gson().fromJson(
                PrefsHolder.instance!!.preferences.getString("user_details", ""),
                User::class.java
            )
        }
        // userId is added only when a cached user with a non-null id exists. Otherwise the
        // feedback is sent without it.
        SessionStore.cachedUser?.id?.let {
            paramsMap["userId"] = it
        }
        mViewModel?.sendFeedback(paramsMap)
    }

    /**
     * Validates the user's email and message fields before submission.
     * Displays appropriate toasts for invalid input.
     *
     * @return `true` if validation passes, otherwise `false`.
     */
    private fun validate(): Boolean {
        val email = ViewUtils.getTrimmedText(mBinding.edtEmail)
        // The empty check runs first. Patterns.EMAIL_ADDRESS must match the whole string. Only the
        // first failing field shows a toast.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            toast(getString(R.string.error_invalid_email))
            return false
        } else if (TextUtils.isEmpty(ViewUtils.getTrimmedText(mBinding.edtMessage))) {
            toast(getString(R.string.please_enter_message))
            return false
        }
        return true
    }

    /**
     * Initializes the UI of the Activity:
     * - Applies insets padding to the container.
     * - Sets up the toolbar.
     * - Configures title.
     * - Initializes ViewModel.
     * - Adds banner ads.
     */
    override fun initUi() {
        // This reads the lateinit mBinding, so it must run after onCreate has inflated the
        // binding.
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, true, this.isLandscapeMode())
        setToolbar(false)
        setTitle(getString(R.string.contact_us))

        initViewModel()

        addBannerAds(mBinding.layoutBanner.layoutAdContainer)
    }

    /**
     * Handles click events on the view.
     * Triggers feedback submission if validation passes when "Send" is clicked.
     *
     * @param view The view that was clicked.
     */
    fun onClick(view: View) {
        // Haptic feedback fires on every click, before validation.
        ViewUtils.performHapticFeedback(view)
        when (view) {
            mBinding.btnSend -> {
                if (validate()) {
                    sendMessage()
                }
            }
        }
    }

    /**
     * Called when the activity is created.
     * Inflates the layout.
     *
     * @param savedInstanceState The saved state of the activity if recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ADJUST_NOTHING keeps the window from resizing or panning, so the keyboard overlays the
        // layout.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The binding must be assigned before setContentView and before any code that touches
        // mBinding.
        mBinding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
}
