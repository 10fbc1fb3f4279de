/*
 * Shows a dialog where the user picks a share template for a withdrawal, gets a generated image
 * for it, and shares that image as a Facebook or Instagram post or story. onViewCreated runs
 * initUi, which observes the view model and asks for templates; the share button asks for an
 * image, onSharePayment loads it through Picasso into target, and target either opens the Facebook
 * ShareDialog or launches a share intent. Completion comes back through the FacebookCallback,
 * onActivityResult, or onResume (using isInstaShare). Each of these calls openShareRewardDialog,
 * and onUserShareWithdraw then shows the reward dialog. platform and type must be set before the
 * view is created, because every step branches on them.
 */
package com.velvera.withdrawfunds.dialog

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibDialogSelectTemplateBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import listener.OnItemClickListener
import app.prefs.WithdrawPrefs
import app.survey.WithdrawStorage
import utils.ViewUtils
import utils.hide
import utils.show
import utils.show_

/**
 * Acts as its own click listener and as the template adapter's item listener. Results from the
 * other apps arrive through onActivityResult, the Facebook callback and onResume.
 */
internal class LibSelectTemplateDialog: LibBaseDialog(), View.OnClickListener, OnItemClickListener {
    lateinit var binding: LibDialogSelectTemplateBinding
    /**
     * Compared against "facebook" and "instagram"; most branches treat any value other than
     * "facebook" as Instagram.
     */
    var platform: String = ""
    /**
     * Compared against "post" and "story"; target treats any value other than "post" as a story.
     */
    var type: String = ""
    var buttonClick: ButtonClickListener? = null
    lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding
    private lateinit var shareDialog: ShareDialog
    /**
     * Created in initUi. onActivityResult dereferences it with !!, so it must exist before any
     * activity result arrives.
     */
    var callbackManager: CallbackManager? = null
    var imageUrl: String = ""
    /**
     * Set to true on the Instagram paths so that onResume can record the share when the user
     * returns. openIntent clears it when the launch fails.
     */
    var isInstaShare: Boolean = false
    private var mViewModel: LibWithdrawViewModel? = null
    /**
     * When empty, the image is generated without a withdrawal id (see onClick).
     */
    var withdrawId: String = ""

    /** Shares the loaded template image to the selected platform */
    var target: Target = object : Target {
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Any type other than "post" falls through to the story branch below.
            if (type == "post"){
                if (platform == "facebook"){
                    isInstaShare = false
                    val photo = SharePhoto.Builder()
                        .setBitmap(bitmap)
                        .build()
                    // If the SDK cannot show photo content, nothing is shared and the progress
                    // state is left unchanged.
                    if (ShareDialog.canShow(SharePhotoContent::class.java)) {
                        val content: SharePhotoContent = SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .build()
                        shareDialog.show(content)
                    }
                }else{
                    isInstaShare = true
                    // Gets a Uri for the bitmap from ViewUtils, naming it with the current time in
                    // milliseconds, so that it can be passed as EXTRA_STREAM.
                    val bmpUri: Uri? = ViewUtils().getImageUri(bitmap, System.currentTimeMillis().toString())
                    val shareIntent: Intent = Intent("android.intent.action.SEND")
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                    // Restricting the intent to this package means a missing app raises an
                    // exception, which openIntent catches.
                    shareIntent.setPackage("com.instagram.android")
                    openIntent(shareIntent, REQUEST_CODE_INSTAGRAM)
                }
            }else{
                val bmpUri: Uri? = ViewUtils().getImageUri(bitmap, System.currentTimeMillis().toString())
                val intent: Intent
                if (platform == "facebook") {
                    isInstaShare = false
                    intent = Intent("com.facebook.stories.ADD_TO_STORY")
                    intent.setDataAndType(bmpUri, "image/*")
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.putExtra("source_application",  ContextWrapper(activity).packageName)
                    // Creates the WithdrawPrefs singleton on first use, so the !! below cannot
                    // fail.
                    if (WithdrawPrefs.instance == null) {
                        WithdrawPrefs.instance = WithdrawPrefs()
                    }
                    val prefs = WithdrawPrefs.instance!!
                    // If the app id was never stored, an empty string is sent.
                    intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", prefs.preferences.getString("wallet_fund_facebook_app_id", "") ?: "")
                } else {
                    isInstaShare = true
                    intent = Intent("com.instagram.share.ADD_TO_STORY")
                    intent.setPackage("com.instagram.android")
                    intent.setDataAndType(bmpUri, "image/*")
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    if (WithdrawPrefs.instance == null) {
                        WithdrawPrefs.instance = WithdrawPrefs()
                    }
                    val prefs = WithdrawPrefs.instance!!
                    // The Instagram story intent reads the same stored facebook app id, but sends
                    // it as source_application.
                    intent.putExtra("source_application", prefs.preferences.getString("wallet_fund_facebook_app_id", "") ?: "")
                }
                // Read access is granted to the target package explicitly as well as through the
                // intent flag, and this happens before launch.
                if (platform == "facebook"){
                    grantPermission(bmpUri, "com.facebook.katana")
                    openIntent(intent, REQUEST_CODE_FACEBOOK)
                }else{
                    grantPermission(bmpUri, "com.instagram.android")
                    openIntent(intent, REQUEST_CODE_INSTAGRAM)
                }
            }
        }

    }

    /** Initial UI */
    private fun initUi() {
        // Relies on binding having been inflated in onCreateView.
        binding.setClickListener(this)
        binding.setConfig(WithdrawStorage.loadConfig())

        // initial data
        binding.txtUserId.text = if (platform == "instagram") WithdrawStorage.loadConfig()?.getInstagramPage() else WithdrawStorage.loadConfig()?.getFacebookPage()

        // init View Model
        initViewModel()

        val mContext = activity
        if (mContext != null) {
            // header title
            if (platform == "instagram") binding.imageHeader.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_instagram))
            else if (platform == "facebook") binding.imageHeader.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_facebook))
            // "story" gets the story title; every other type gets the post title.
            binding.headerTitle.text = if (type == "story") getString(R.string.label_share_story) else getString(R.string.label_share_post)
        }

        callbackManager = CallbackManager.Factory.create()

        // Registered with this fragment, so ShareDialog results reach onActivityResult and are
        // passed on to callbackManager.
        shareDialog = ShareDialog(this)
        shareDialog.registerCallback(callbackManager!!, object : FacebookCallback<Sharer.Result> {
            // Restores the share button, hides the progress bar and reports the failure as a user
            // cancel to the view model.
            override fun onError(error: FacebookException) {
                binding.btnShare show_ true
                binding.contentProgressBar.hide()
                mViewModel?.userCancelToShareWithdraw()
                toast("Failed shared")
            }

            override fun onCancel() {
                binding.btnShare.show()
                binding.contentProgressBar.hide()
                mViewModel?.userCancelToShareWithdraw()
                toast("Cancel shared")
            }

            // A successful Facebook post is recorded the same way as the intent-based shares.
            override fun onSuccess(result: Sharer.Result) {
                binding.btnShare show_ true
                binding.contentProgressBar.hide()
                openShareRewardDialog()
                toast("Successfully shared")
            }
        })
    }

    /** Init View Model */
    private fun initViewModel() {
        // init view model
        val factory = ViewModelProvider.AndroidViewModelFactory(LibController.getInstance())
        // Uses the instance from LibController.getInstance() as the Application, and scopes the
        // view model to this dialog.
        mViewModel = ViewModelProvider(this, factory)[LibWithdrawViewModel::class.java]
        // view status
        mViewModel?.apiProgressMulti?.observe(viewLifecycleOwner) { onApiProgress(it) }
        // data error
        mViewModel?.apiError?.observe(viewLifecycleOwner) { onApiError(it) }
        mViewModel?.templatesApiResponse?.observe(viewLifecycleOwner) { onShareTemplates(it) }
        mViewModel?.sharePaymentApiResponse?.observe(viewLifecycleOwner) { onSharePayment(it) }
        mViewModel?.cancelSharePaymentApiResponse?.observe(viewLifecycleOwner) { onCancelSharePayment(it) }
        mViewModel?.userShareWithdrawApiResponse?.observe(viewLifecycleOwner) { onUserShareWithdraw(it) }

        // get templates
        loaderBinding.loaderView show_ true
        binding.layoutContent show_ false
        // Fetches the templates after a 300 ms delay instead of immediately.
        binding.root.postDelayed({ mViewModel?.getShareTemplates() }, 300)

    }

    /** Grants read access on the image uri to the target app */
    private fun grantPermission(bmpUri: Uri?, packageName: String){
        // A null Uri is skipped. Any exception is printed and ignored, so the share intent is
        // still launched.
        if (bmpUri != null) try {
            ContextWrapper(activity).grantUriPermission(
                packageName, bmpUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Open share reward dialog */
    fun openShareRewardDialog() {
        // Sends the image URL and a label made of platform plus the capitalised type, for example
        // "instagram" and "story" give "instagramStory". The response is handled in
        // onUserShareWithdraw.
        mViewModel?.userShareWithDraw(imageUrl, platform + type.replaceFirstChar { it.uppercase() })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode", requestCode.toString())
        Log.e("resultCode", resultCode.toString())
        // Only the Facebook request code is handled here; Instagram completion is detected in
        // onResume. Result codes other than OK and CANCELED are ignored.
        if (requestCode == REQUEST_CODE_FACEBOOK){
            if (resultCode == Activity.RESULT_CANCELED){
                mViewModel?.userCancelToShareWithdraw()
                toast("sharing fail")
            }else if (resultCode == Activity.RESULT_OK){
                openShareRewardDialog()
            }
        }
        // Forwards every result so that the ShareDialog callback registered in initUi can fire.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // This handler does not dismiss the dialog; dismissal happens in onCancelSharePayment.
        // Because onStart makes the dialog non-cancelable, this button is the way out.
        if (v == binding.imgClose) mViewModel?.userCancelToShareWithdraw()
        else if (v == binding.btnShare){
            // Without a selected template the click does nothing.
            val item = binding.adapterTemplate?.mSelected ?: return
            binding.btnShare.clearAnimation()
            binding.btnShare.hide()
            binding.contentProgressBar.show()

            if (withdrawId.isEmpty()) mViewModel?.generateImageToSharePayment(item.key) else mViewModel?.generateImageToSharePaymentWithId(item.key, withdrawId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibDialogSelectTemplateBinding.inflate(inflater, container, false)
        // The loader is bound to the same root view, so its views must be part of the dialog
        // layout.
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    // item click listener
    override fun onItemClick(view: View?, viewType: Int?, position: Int?, vararg objects: Any?) {
    }

    private fun openIntent(intent: Intent?, requestCode: Int) {
        try {
            // Catches a failed launch, for example when the target app is not installed, and shows
            // "<platform> is not Installed on your device."
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // Clearing the flag stops onResume from recording a share that never happened.
            isInstaShare = false
            toast("$platform is not Installed on your device.")
        }
    }

    override fun onResume() {
        super.onResume()
        // When the user comes back after an Instagram share intent, the share is recorded without
        // checking any result code.
        if (isInstaShare){
            if (platform == "instagram"){
                openShareRewardDialog()
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Width matches the parent and height wraps the content. Touches outside and the back
        // action do not close the dialog.
        val dialog1 = dialog
        // Center the dialog at full width
        if (dialog1 != null) {
            dialog1.window?.attributes?.gravity = Gravity.CENTER
            dialog1.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            dialog1.setCanceledOnTouchOutside(false)
            dialog1.setCancelable(false)
        }
    }

    private fun setSelectTemplateAdapter(list: ArrayList<LibTemplate>) {
        // The first list creates the adapter and picks a selection; later lists only update its
        // items.
        if (binding.adapterTemplate == null) {
            binding.adapterTemplate = LibSelectTemplateAdapter(list, this)
            setTemplateSelectedItem(list)
        } else {
            binding.adapterTemplate?.updateItems(list)
        }
    }

    private fun setTemplateSelectedItem(list: ArrayList<LibTemplate>){
        // Prefers the first item marked isSelected, otherwise the first item. For example, [A,
        // B(selected)] selects B, and [A, B] selects A.
        for (item in list){
            if (item.isSelected){
                binding.adapterTemplate?.setSelected(item)
                return
            }
        }
        for (item in list){
            if (binding.adapterTemplate != null){
                binding.adapterTemplate?.setSelected(item)
                break
            }
        }
    }

    /** Api progress loader */
    private fun onApiProgress(statusList: Map<String, Boolean>) {
        // process data
        for (status in statusList){
            // Each entry overwrites the loader's visibility, so the last entry iterated decides
            // it. The content is shown whenever the map has at least one entry.
            if (status.value) {
                loaderBinding.loaderView.show()
            } else {
                loaderBinding.loaderView.hide()
            }
            binding.layoutContent.show()
        }
    }

    /** Called when api get error */
    private fun onApiError(error: String) {
        // Empty error strings produce no toast.
        if (error.isNotEmpty()){
            toast(error)
        }
    }

    /** Loads the generated share image and shares it */
    private fun onSharePayment(data: LibTemplate?) {
        try {
            if (data != null){
                // Kept for openShareRewardDialog, which sends it with the share record.
                imageUrl = data.image
                // A type other than "post" or "story", or a platform other than the two, loads no
                // image.
                if (platform == "instagram"){
                    isInstaShare = true
                    if (type == "post") {
                        Picasso.get().load(data.image).into(target)
                        return
                    }
                    if (type == "story"){
                        Picasso.get().load(data.image).into(target)
                    }
                }else if (platform == "facebook"){
                    isInstaShare = false
                    if (type == "post") {
                        Picasso.get().load(data.image).into(target)
                        return
                    }
                    if (type == "story"){
                        Picasso.get().load(data.image).into(target)
                    }
                }
            }else{
                // A null response hides the dialog content.
                binding.layoutContent.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Called when the share was cancelled; closes the dialog */
    private fun onCancelSharePayment(data: LibTemplate?) {
        try {
            binding.btnShare.show()
            binding.contentProgressBar.hide()
            // Tells the caller "Close" before dismissing. The data argument is not used.
            buttonClick?.onButtonClick("Close")
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the received share templates */
    private fun onShareTemplates(templates: List<LibTemplate>?) {
        try {
            // check template list
            if (!templates.isNullOrEmpty()){
                // Null or empty template lists are ignored, so the previous adapter state stays.
                setSelectTemplateAdapter(ArrayList(templates))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Called when the share was recorded; shows the reward dialog */
    private fun onUserShareWithdraw(data: LibTemplate?) {
        try {
            binding.btnShare.show()
            binding.contentProgressBar.hide()
            if (data != null){
                // If the fragment has no activity, no reward dialog is shown.
                activity?.let {
                    val dialog = LibSharingRewardDialog()
                    dialog.buttonClick = (object : LibSharingRewardDialog.ButtonClick {
                        override fun onClose() {
                            // Closing the reward dialog reports "Share" to the caller and
                            // dismisses this dialog as well.
                            buttonClick?.onButtonClick("Share")
                            dismiss()
                        }
                    })
                    dialog.show(it, LibSharingRewardDialog.TAG)
                }
            }else{
                binding.layoutContent.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives "Close" after a cancelled share and "Share" after the reward dialog is closed.
     */
    interface ButtonClickListener {
        fun onButtonClick(type: String)
    }

    companion object {
        private const val TAG = "LibSelectTemplateDialog"

        /** New instance dialog method */
        fun newInstance(
            platform: String,
            type: String,
            withdrawId: String,
            onButtonClick: ButtonClickListener?
        ): LibSelectTemplateDialog {
            // Assigns the fields directly. They must be set before the view is created, because
            // initUi and initViewModel read them.
            return LibSelectTemplateDialog().also {
                it.platform = platform
                it.type = type
                it.withdrawId = withdrawId
                it.buttonClick = onButtonClick
            }
        }

        /**
         * These request codes tell share results apart in onActivityResult; only
         * REQUEST_CODE_FACEBOOK is checked there.
         */
        const val REQUEST_CODE_INSTAGRAM = 120001
        const val REQUEST_CODE_FACEBOOK = 120002
    }
}
