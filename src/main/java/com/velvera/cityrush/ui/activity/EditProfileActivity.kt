/*
 * Lets the user change their display name and profile photo. onCreate inflates the binding, and
 * initUi registers the ProfileViewModel observers and binds the cached user, reading it from
 * stored JSON the first time. The save button validates the name, then sends it through
 * updateUserProfile. Tapping the photo opens a picker, previews the image, Base64-encodes the file
 * and uploads it with the user id. Results come back as LiveData: a progress map keyed by
 * operation name, error messages, and user responses that refresh the binding and the stored name.
 */
package com.velvera.cityrush.ui.activity

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import listener.AlertCallback
import com.bumptech.glide.Glide
import com.evmemex.mediafilepicker.model.Media
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ActivityEditProfileBinding
import com.velvera.cityrush.model.User
import com.velvera.cityrush.ui.base.NavigationActivity
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.viewmodel.ProfileViewModel
import mediapicker.MediaListenerCallback
import com.google.gson.Gson
import session.PrefsHolder
import session.SessionStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

/**
 * Activity that allows a user to update their profile details.
 */
class EditProfileActivity : NavigationActivity() {

    // Binding instance for accessing views in the inflated layout
    private lateinit var mBinding: ActivityEditProfileBinding

    // ViewModel to handle profile-related operations
    private var mViewModel: ProfileViewModel? = null

    /**
     * Initializes the ViewModel and observes
     * API progress, errors, and profile updates.
     */
    private fun initViewModel() {
        // AndroidViewModelFactory needs an Application, so the ProfileViewModel is built with the
        // Controller instance as its application context.
        mViewModel = ViewModelProvider(this@EditProfileActivity, ViewModelProvider.AndroidViewModelFactory(Controller.getInstance()))[ProfileViewModel::class.java]
        mViewModel?.apiProgressMulti?.observe(this@EditProfileActivity) { apiProgressMap ->
            onApiProgress(apiProgressMap)
        }
        mViewModel?.apiError?.observe(this@EditProfileActivity) { message ->
            onApiError(message)
        }
        // Two observers are registered on the same userApiResponse, so every emitted user runs
        // both handlers: this one stores the name and shows the dialog, the next one rebinds the
        // layout.
        mViewModel?.userApiResponse?.observe(this@EditProfileActivity) { user ->
            onUserResponse(user)
        }
        mViewModel?.userApiResponse?.observe(this@EditProfileActivity) { user ->
            onUserProfileResponse(user)
        }
    }

    /**
     * Handles API errors and displays an alert.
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
     * Handles progress updates for different API operations.
     */
    private fun onApiProgress(apiProgressMap: Map<String, Boolean>) {
        // One emission can carry several operations; each key is handled on its own, and keys
        // other than the two listed are ignored.
        for ((apiProgressType, inProgress) in apiProgressMap) {
            when (apiProgressType) {
                "changeUserFieldEstablished" -> {
                    if (inProgress) {
                        showProgressBar()
                    } else {
                        hideProgressBar()
                    }
                }
                "uploadUserPhotoEstablished" -> {
                    // The photo upload uses its own spinner on the profile image, so a name save
                    // and a photo upload can show progress separately.
                    if (inProgress) {
                        ViewUtils.show(mBinding.progressBarProfile)
                    } else {
                        // The options menu is rebuilt once the upload stops running.
                        invalidateOptionsMenu()
                        ViewUtils.hide(mBinding.progressBarProfile)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles user profile response. Updates data binding for user info.
     */
    private fun onUserProfileResponse(user: User?) {
        user?.let {
            try {
                mBinding.user = it
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Updates the user information locally and shows a success dialog.
     */
    private fun onUserResponse(user: User?) {
        user?.let {
            try {
                // If no user is stored, the !! throws, and the catch below swallows it, so nothing
                // is saved and no dialog appears.
                val userInSharedPreferences = SessionStore.getUser()!!
                // Only the name is copied onto the stored user, so its other stored fields are
                // kept.
                userInSharedPreferences.name = it.name
                SessionStore.saveUser(userInSharedPreferences)
                openSuccessDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Displays a dialog confirming profile update success and finishes the activity.
     */
    private fun openSuccessDialog() {
        showAlertMessage(
            R.drawable.ic_notification,
            getString(R.string.edit_profile),
            getString(R.string.your_profile_has_been_successfully_updated),
            false,
            positiveText = getString(R.string.ok),
            listener = object : AlertCallback {
                override fun onButtonClick(isNeutral: Boolean) {
                    // Only a neutral click finishes the activity; any other button just closes the
                    // dialog.
                    if (isNeutral) {
                        finish()
                    }
                }
            })
    }

    /**
     * Uploads the selected image as Base64 string to the backend.
     */
    private fun uploadImage(base64Image: String) {
        val jsonObject = JSONObject()
        jsonObject.put("photo", base64Image.toString())
        // Load the cached user from the stored JSON when it has not been read yet
        if (SessionStore.cachedUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            // The parsed user is kept in SessionStore.cachedUser, so later calls reuse it instead
            // of parsing the stored JSON again.
            SessionStore.cachedUser = Gson().fromJson(
                PrefsHolder.instance!!.preferences.getString("user_details", ""),
                User::class.java
            )
        }
        // With org.json, putting a null value removes the key, so a missing user id leaves userId
        // out of the payload.
        jsonObject.put("userId", SessionStore.cachedUser?.id)
        mViewModel?.uploadUserProfilePhoto(jsonObject.toString())
    }

    /**
     * Edits the profile details by collecting user input and sending it to the backend.
     */
    private fun editProfile() {
        val params = HashMap<String, Any>()
        // The trimmed text is sent, which matches the trimmed emptiness check in validate.
        params["name"] = ViewUtils.getTrimmedText(mBinding.edtUsername)
        mViewModel?.updateUserProfile(params)
    }

    /**
     * Validates the profile update form inputs.
     */
    private fun validate(): Boolean {
        // Whitespace-only input counts as empty, so "   " fails and shows the invalid-name toast.
        if (mBinding.edtUsername.text.toString().trim().isEmpty()) {
            toast(getString(R.string.error_invalid_name))
            return false
        }
        return true
    }

    /**
     * Initializes the UI components and prepares the layout.
     */
    override fun initUi() {
        ViewUtils.applyInsetsPadding(mBinding.layoutContainer, true, this.isLandscapeMode())
        setToolbar(false)
        setTitle(getString(R.string.edit_profile))
        initViewModel()
        // The cached user is filled before binding so the form opens with the stored name and
        // photo.
        if (SessionStore.cachedUser == null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.cachedUser = Gson().fromJson(
                PrefsHolder.instance!!.preferences.getString("user_details", ""), User::class.java
            )
        }
        mBinding.user = SessionStore.cachedUser
        addBannerAds(mBinding.layoutBanner.layoutAdContainer)
    }

    /**
     * Handles click events on buttons including save profile and image picking.
     */
    fun onClick(view: View) {
        ViewUtils.performHapticFeedback(view)
        // The keyboard is hidden on every click, before either branch runs.
        hideKeyBoard()
        when (view) {
            mBinding.btnSave -> {
                if (validate()) {
                    editProfile()
                }
            }
            mBinding.ivProfile -> {
                openFilePicker(1, object : MediaListenerCallback {
                    override fun onMediaFailed() {
                        toast("failed to load media")
                    }

                    override fun onMediaPicked(media: Media?) {
                        if (media == null) return
                        var imagePath: String?
                        imagePath = if (media.path.isNullOrEmpty()) media.thumbnailPath ?: "" else media.path ?: ""
                        try {
                            Glide.with(Controller.getInstance())
                                .load(imagePath)
                                .placeholder(0)
                                .into(mBinding.ivProfile)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The upload reads only from path. When path is null, the elvis return below
                        // leaves onMediaPicked, so only the preview changes.
                        val file: File? = if (media.path == null) null else File(media.path ?: "")
                        var encodedString: String? = null
                        try {
                            val b: ByteArray
                            // FileInputStream throws FileNotFoundException, an IOException, for an
                            // unreadable path; the catch below handles it and leaves encodedString
                            // null.
                            val fis: InputStream = file?.let { FileInputStream(it) } ?: return
                            val bos = ByteArrayOutputStream()
                            b = ByteArray(8192)
                            var bytesRead: Int
                            // The file is copied in 8192-byte chunks until read returns -1; a
                            // 20000-byte file is read as 8192, 8192 and 3616 bytes.
                            while (fis.read(b).also { bytesRead = it } != -1) {
                                bos.write(b, 0, bytesRead)
                            }
                            // Base64.DEFAULT inserts line breaks in the output, so the uploaded
                            // string contains newlines.
                            encodedString = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Nothing is uploaded when reading failed, though the preview above has
                        // already changed.
                        encodedString?.let {
                            uploadImage(it)
                        }
                    }

                    override fun onPickerDismissed() {
                    }
                })
            }
        }
    }

    /**
     * mBinding is assigned here, and initUi reads it, so accessing the lateinit binding before
     * inflation would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mBinding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
}
