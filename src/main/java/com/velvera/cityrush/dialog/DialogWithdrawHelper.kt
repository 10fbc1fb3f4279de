/*
 * A withdraw dialog built on BaseDialog: callers chain setters that store the icon, texts, button
 * color and cancel behavior in fields, then call show with an activity. onCreate restores those
 * fields from a saved Bundle, onCreateView inflates the binding and applies cancelability, and
 * onViewCreated registers clicks and copies the field values into the views. A null or empty text
 * hides its view, and a button click reports true or false to the AlertCallback before dismissing.
 * The fields are read only while the view is created, so setters called after that do not change
 * what is shown.
 */
package com.velvera.cityrush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.databinding.LayoutWithdrawDialogBinding
import com.velvera.cityrush.utility.ViewUtils
import listener.AlertCallback

class DialogWithdrawHelper : BaseDialog(), View.OnClickListener {

    private lateinit var mBinding: LayoutWithdrawDialogBinding
    /**
     * Zero means no icon, and setTextData then hides the image view.
     */
    private var icon = 0
    /**
     * Zero keeps the layout's own size; any other value sets both width and height, so 96 gives a
     * 96 by 96 icon.
     */
    private var iconSize = 0
    private var title: String? = null
    private var message: String? = null
    private var withdrawOption: String? = null
    private var positive: String? = null
    private var subMessage: String? = null
    /**
     * Read once in onCreateView for both back-press cancel and touch-outside cancel.
     */
    private var isCancel = true
    private var isShowCloseIcon = true
    /**
     * Zero keeps the tint defined by the layout.
     */
    private var positiveButtonColor = 0

    /**
     * Apply dynamic properties to the dialog views.
     */
    private fun setPropertiesValue() {
        if (positiveButtonColor != 0) {
            ViewUtils.setButtonTint(mBinding.btnPositive, positiveButtonColor)
        }
    }

    /**
     * Initialize and display dialog data.
     */
    private fun setTextData() {
        if (icon != 0) {
            mBinding.imageViewIcon.setImageResource(icon)
            ViewUtils.show(mBinding.imageViewIcon)
        } else {
            ViewUtils.hide(mBinding.imageViewIcon)
        }
        if (iconSize != 0) {
            // The same value goes to width and height, so the icon is always square when a size is
            // set.
            mBinding.imageViewIcon.layoutParams.width = iconSize
            mBinding.imageViewIcon.layoutParams.height = iconSize
        }
        if (title.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.txtTitle)
        } else {
            mBinding.txtTitle.text = title
            ViewUtils.show(mBinding.txtTitle)
        }
        if (message.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.txtMessage)
        } else {
            mBinding.txtMessage.text = message
            ViewUtils.show(mBinding.txtMessage)
        }
        if (withdrawOption.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.txtWithdrawOption)
        } else {
            mBinding.txtWithdrawOption.text = withdrawOption
            ViewUtils.show(mBinding.txtWithdrawOption)
        }
        if (subMessage.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.txtSubMessage)
        } else {
            mBinding.txtSubMessage.text = subMessage
            ViewUtils.show(mBinding.txtSubMessage)
        }
        // With no positive label the button is hidden, and only the close icon can trigger the
        // callback.
        if (positive.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.btnPositive)
        } else {
            mBinding.btnPositive.text = positive
            ViewUtils.show(mBinding.btnPositive)
        }
        // Unlike the other views, which use hide, the close button uses makeInvisible when turned
        // off.
        if (isShowCloseIcon) {
            ViewUtils.show(mBinding.btnClose)
        } else {
            ViewUtils.makeInvisible(mBinding.btnClose)
        }
    }

    override fun onClick(view: View?) {
        // Haptic feedback needs a view; a null view matches neither button below, so nothing else
        // happens.
        if (view != null) {
            ViewUtils.performHapticFeedback(view)
        }
        if (view == mBinding.btnPositive) {
            // The callback runs before dismiss, and it is skipped when no listener was set.
            dialogButtonClick?.onButtonClick(true)
            dismiss()
        } else if (view == mBinding.btnClose) {
            dialogButtonClick?.onButtonClick(false)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only non-null on re-creation; each key must match the one written in
        // onSaveInstanceState, or that field falls back to the Bundle default.
        if (savedInstanceState != null) {
            icon = savedInstanceState.getInt("icon")
            iconSize = savedInstanceState.getInt("iconSize")
            title = savedInstanceState.getString("title")
            message = savedInstanceState.getString("message")
            positive = savedInstanceState.getString("positive")
            isCancel = savedInstanceState.getBoolean("isCancel")
            isShowCloseIcon = savedInstanceState.getBoolean("isShowCloseIcon")
            positiveButtonColor = savedInstanceState.getInt("positiveButtonColor")
            withdrawOption = savedInstanceState.getString("withdrawOption")
            subMessage = savedInstanceState.getString("subMessage")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = LayoutWithdrawDialogBinding.inflate(inflater, container, false)
        // The dialog may be null here, and then cancelability is not applied; a later
        // setCancelableDialog call has no effect on an already created view.
        dialog?.setCancelable(isCancel)
        dialog?.setCanceledOnTouchOutside(isCancel)
        return mBinding.root
    }

    override fun onSaveInstanceState(saveState: Bundle) {
        super.onSaveInstanceState(saveState)

        // Every field restored in onCreate is written under the same key, so the dialog reappears
        // unchanged after re-creation.
        saveState.putInt("icon", icon)
        saveState.putInt("iconSize", iconSize)
        saveState.putString("title", title)
        saveState.putString("message", message)
        saveState.putString("positive", positive)
        saveState.putBoolean("isCancel", isCancel)
        saveState.putBoolean("isShowCloseIcon", isShowCloseIcon)
        saveState.putInt("positiveButtonColor", positiveButtonColor)
        saveState.putString("withdrawOption", withdrawOption)
        saveState.putString("subMessage", subMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this class as the binding's listener, the only place it hooks into clicks that
        // reach onClick.
        mBinding.listener = this
        // The text and visibility come first, then the positive button tint.
        setTextData()
        setPropertiesValue()

        // Runs on the root container once it has been laid out
        mBinding.layoutMain.post { ViewUtils.performHapticFeedback(mBinding.layoutMain) }
    }

    /**
     * Set whether the dialog can be canceled, also by tapping outside.
     */
    fun setCancelableDialog(isCancel: Boolean): DialogWithdrawHelper {
        // Each setter returns this so the calls can be chained before show.
        this.isCancel = isCancel
        return this
    }

    /**
     * Set the icon resource for the dialog.
     */
    fun setIcon(icon: Int): DialogWithdrawHelper {
        this.icon = icon
        return this
    }

    /**
     * Set the size of the icon.
     */
    fun setIconSize(iconSize: Int): DialogWithdrawHelper {
        this.iconSize = iconSize
        return this
    }

    /**
     * Attach a listener for button click events.
     */
    fun setListeners(listener: AlertCallback?): DialogWithdrawHelper {
        this.dialogButtonClick = listener
        return this
    }

    /**
     * Set the message text.
     */
    fun setMessage(message: String?): DialogWithdrawHelper {
        this.message = message
        return this
    }

    /**
     * Set the color of the positive button.
     */
    fun setPositiveButtonColor(positiveButtonColor: Int): DialogWithdrawHelper {
        this.positiveButtonColor = positiveButtonColor
        return this
    }

    /**
     * Set the positive button label text.
     */
    fun setPositiveButtonText(positive: String?): DialogWithdrawHelper {
        this.positive = positive
        return this
    }

    /**
     * Toggle visibility of the close icon.
     */
    fun setShowCloseIcon(isShowCloseIcon: Boolean): DialogWithdrawHelper {
        this.isShowCloseIcon = isShowCloseIcon
        return this
    }

    /**
     * A null or empty value hides the sub-message view.
     */
    fun setSubMessage(subMessage: String?): DialogWithdrawHelper {
        this.subMessage = subMessage
        return this
    }

    /**
     * Set the title text.
     */
    fun setTitle(title: String?): DialogWithdrawHelper {
        this.title = title
        return this
    }

    /**
     * A null or empty value hides the withdraw option view.
     */
    fun setWithdrawOption(withdrawOption: String?): DialogWithdrawHelper {
        this.withdrawOption = withdrawOption
        return this
    }

    /**
     * Display the dialog from a FragmentActivity context.
     */
    override fun show(activity: FragmentActivity): BaseDialog? {
        // Passes the fixed TAG as the tag for the shown dialog.
        return super.show(activity, TAG)
    }

    companion object {
        private const val TAG: String = "DialogWithdrawHelper"
    }
}
