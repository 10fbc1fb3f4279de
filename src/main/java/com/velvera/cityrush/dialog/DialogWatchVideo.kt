/*
 * Builds a configurable alert dialog on the same layout binding, adding per-button tint colours,
 * switches for cancelation and the close icon, and a flag that picks the click feedback. Chained
 * setters fill the fields before show; onCreateView applies the cancel flag, and onViewCreated
 * applies text, visibility and colours once. All ten fields go through the instance-state Bundle,
 * so a recreated dialog looks the same. Clicks report a three-way result to the
 * ButtonClickListener kept in mDialogButtonClick and then dismiss.
 */
package com.velvera.cityrush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.databinding.LayoutAlertDialogBinding
import com.velvera.cityrush.utility.ViewUtils

class DialogWatchVideo : BaseDialog(), View.OnClickListener {

    private var title: String? = null
    private var message: String? = null
    private var icon: Int = 0
    private var positive: String? = null
    private var negative: String? = null
    /**
     * Colour values passed to ViewUtils.setButtonTint; 0 keeps the button's current tint because
     * setPropertiesValue skips it.
     */
    private var negativeButtonColor: Int = 0
    private var positiveButtonColor: Int = 0
    /**
     * Applied to the Dialog in onCreateView, so it must be set before the dialog is shown.
     */
    private var isCancel = true
    private var isShowCloseIcon = true
    /**
     * When true, clicks call ViewUtils.vibrateIfEnabled instead of performHapticFeedback.
     */
    private var isFromGame = false

    private lateinit var mBinding: LayoutAlertDialogBinding
    /**
     * Its onButtonClick takes a nullable Boolean, so the close button can be reported as null,
     * distinct from the negative button's false.
     */
    private var mDialogButtonClick: ButtonClickListener? = null

    /**
     * Only non-zero colours are applied, so a caller can tint one button and leave the other
     * untouched.
     */
    private fun setPropertiesValue() {
        if (positiveButtonColor != 0) {
            ViewUtils.setButtonTint(mBinding.btnPositive, positiveButtonColor)
        }
        if (negativeButtonColor != 0) {
            ViewUtils.setButtonTint(mBinding.btnNegative, negativeButtonColor)
        }
    }


    /**
     * Each part is shown only when set: null or empty text, or icon 0, hides it. The close button
     * follows isShowCloseIcon, which defaults to true, so it shows unless setShowCloseIcon(false)
     * was called.
     */
    private fun setTextData() {
        if (icon != 0) {
            mBinding.imageViewIcon.setImageResource(icon)
            ViewUtils.show(mBinding.imageViewIcon)
        } else {
            ViewUtils.hide(mBinding.imageViewIcon)
        }
        if (!title.isNullOrEmpty()) {
            mBinding.txtTitle.text = title
            ViewUtils.show(mBinding.txtTitle)
        } else {
            ViewUtils.hide(mBinding.txtTitle)
        }

        if (!message.isNullOrEmpty()) {
            mBinding.txtMessage.text = message
            ViewUtils.show(mBinding.txtMessage)
        } else {
            ViewUtils.hide(mBinding.txtMessage)
        }

        if (negative.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.btnNegative)
        } else {
            mBinding.btnNegative.text = negative
            ViewUtils.show(mBinding.btnNegative)
        }

        if (positive.isNullOrEmpty()) {
            ViewUtils.hide(mBinding.btnPositive)
        } else {
            mBinding.btnPositive.text = positive
            ViewUtils.show(mBinding.btnPositive)
        }

        if (isShowCloseIcon) {
            ViewUtils.show(mBinding.btnClose)
        } else {
            ViewUtils.makeInvisible(mBinding.btnClose)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when recreating; the saved values overwrite the defaults, so, for example,
        // isShowCloseIcon becomes whatever was saved rather than true.
        savedInstanceState?.let { bundle ->
            icon = bundle.getInt("icon")
            title = bundle.getString("title")
            message = bundle.getString("message")
            positive = bundle.getString("positive")
            negative = bundle.getString("negative")
            isCancel = bundle.getBoolean("isCancel")
            isShowCloseIcon = bundle.getBoolean("isShowCloseIcon")
            isFromGame = bundle.getBoolean("isFromGame")
            positiveButtonColor = bundle.getInt("positiveButtonColor")
            negativeButtonColor = bundle.getInt("negativeButtonColor")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("icon", icon)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("positive", positive)
        outState.putString("negative", negative)
        outState.putBoolean("isCancel", isCancel)
        outState.putBoolean("isShowCloseIcon", isShowCloseIcon)
        outState.putBoolean("isFromGame", isFromGame)
        outState.putInt("positiveButtonColor", positiveButtonColor)
        outState.putInt("negativeButtonColor", negativeButtonColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = LayoutAlertDialogBinding.inflate(inflater, container, false)
        // Only the Dialog flags follow isCancel; when it is true, both back press and an outside
        // touch can dismiss the dialog.
        dialog?.setCancelable(isCancel)
        dialog?.setCanceledOnTouchOutside(isCancel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setListener(this@DialogWatchVideo)
        setTextData()
        // Colours are applied after setTextData has set visibility; both read the fields once, so
        // later setter calls do not update the visible dialog.
        setPropertiesValue()
    }


    /**
     * For example, a close tap with isFromGame true vibrates if enabled, reports null, then
     * dismisses; the positive button reports true and the negative one false.
     */
    override fun onClick(v: View?) {
        if (isFromGame)
            v?.let { ViewUtils.vibrateIfEnabled(it) }
        else
            v?.let { ViewUtils.performHapticFeedback(it) }
        when (v) {
            mBinding.btnNegative -> {
                mDialogButtonClick?.onButtonClick(false)
                dismiss()
            }

            mBinding.btnPositive -> {
                mDialogButtonClick?.onButtonClick(true)
                dismiss()
            }

            mBinding.btnClose -> {
                mDialogButtonClick?.onButtonClick(null)
                dismiss()
            }

        }
    }

    companion object {
        private val TAG = DialogWatchVideo::class.java.simpleName
    }

    fun setTitle(title: String?): DialogWatchVideo {
        this.title = title
        return this
    }

    fun setMessage(message: String?): DialogWatchVideo {
        this.message = message
        return this
    }


    fun setIcon(icon: Int): DialogWatchVideo {
        this.icon = icon
        return this
    }

    fun setIsFromGame(isFromGame: Boolean): DialogWatchVideo {
        this.isFromGame = isFromGame
        return this
    }

    fun setPositiveButtonText(positive: String?): DialogWatchVideo {
        this.positive = positive
        return this
    }

    fun setNegativeButtonText(negative: String?): DialogWatchVideo {
        this.negative = negative
        return this
    }

    fun setPositiveButtonColor(positiveButtonColor: Int): DialogWatchVideo {
        this.positiveButtonColor = positiveButtonColor
        return this
    }

    fun setNegativeButtonColor(negativeButtonColor: Int): DialogWatchVideo {
        this.negativeButtonColor = negativeButtonColor
        return this
    }

    fun setListeners(listener: ButtonClickListener?): DialogWatchVideo {
        this.mDialogButtonClick = listener
        return this
    }

    /**
     * Read only in onCreateView, so calling it after the view is created leaves the current
     * dialog's cancel behaviour unchanged.
     */
    fun setCancelableDialog(isCancel: Boolean): DialogWatchVideo {
        this.isCancel = isCancel
        return this
    }

    fun setShowCloseIcon(isShowCloseIcon: Boolean): DialogWatchVideo {
        this.isShowCloseIcon = isShowCloseIcon
        return this
    }

    /**
     * Returns the nullable result of BaseDialog.show, using the class simple name as the tag.
     */
    override fun show(activity: FragmentActivity): BaseDialog? {
        return super.show(activity, TAG)
    }

    // Receives true for the positive button, false for the negative one and null for close
    interface ButtonClickListener {
        fun onButtonClick(isPositive: Boolean?)
    }
}
