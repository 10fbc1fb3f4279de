/*
 * Shows a configurable alert dialog fragment whose builder-style setters store text, icon, colours
 * and flags in fields before `show` is called. `onSaveInstanceState` writes these fields to a
 * Bundle under fixed keys, and `onCreate` reads them back, so a recreated dialog keeps its
 * content. `onCreateView` inflates the binding and applies the cancel flag. `onViewCreated` then
 * fills the views from the fields and hooks up clicks. Setters change only fields, so they must
 * run before the views are created to take effect.
 */
package com.velvera.cityrush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.databinding.LayoutAlertDialogBinding
import com.velvera.cityrush.utility.ViewUtils
import listener.AlertCallback

class DialogHelper : BaseDialog(), View.OnClickListener {

    companion object {
        private val TAG = "DialogHelper"

        /**
         * Each call builds a new, unconfigured instance; nothing is cached.
         */
        fun getInstance(): DialogHelper = DialogHelper()
    }

    private lateinit var mBinding: LayoutAlertDialogBinding
    private var title: String? = null
    private var message: String? = null
    private var positive: String? = null
    private var negative: String? = null
    /**
     * Zero means no icon, and `setTextData` hides the image view.
     */
    private var icon: Int = 0
    private var isCancel = true
    private var isShowCloseIcon = true
    private var isFromGame = false
    /**
     * Zero for either colour means keep the layout's own tint, so a colour value of 0 can never be
     * applied.
     */
    private var positiveButtonColor: Int = 0
    private var negativeButtonColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bundle is non-null only when the fragment is recreated, so a fresh dialog keeps the
        // values given by the setters. The keys must match those written in `onSaveInstanceState`.
        savedInstanceState?.run {
            icon = savedInstanceState.getInt("icon")
            title = savedInstanceState.getString("title")
            message = savedInstanceState.getString("message")
            positive = savedInstanceState.getString("positive")
            negative = savedInstanceState.getString("negative")
            isCancel = savedInstanceState.getBoolean("isCancel")
            isShowCloseIcon = savedInstanceState.getBoolean("isShowCloseIcon")
            isFromGame = savedInstanceState.getBoolean("isFromGame")
            positiveButtonColor = savedInstanceState.getInt("positiveButtonColor")
            negativeButtonColor = savedInstanceState.getInt("negativeButtonColor")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = LayoutAlertDialogBinding.inflate(inflater, container, false)
        // The single `isCancel` flag drives back-press cancelling, outside-touch cancelling and
        // the fragment's own `isCancelable`.
        dialog?.setCancelable(isCancel).run {
            dialog?.setCanceledOnTouchOutside(isCancel).run {
                this@DialogHelper.isCancelable = isCancel
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts this fragment into the binding's `listener` variable, the path by which the layout
        // can reach `onClick`.
        mBinding.listener = this

        //set value
        setTextData()
        setPropertiesValue()

        // `post` defers the feedback until the root layout has been handed to its message queue,
        // so it runs after the view is attached.
        mBinding.layoutMain.post {
            updateLayoutVisibility()
        }
    }

    private fun setPropertiesValue() {
        if (positiveButtonColor != 0) {
            ViewUtils.setButtonTint(mBinding.btnPositive, positiveButtonColor)
        }
        if (negativeButtonColor != 0) {
            ViewUtils.setButtonTint(mBinding.btnNegative, negativeButtonColor)
        }
    }

    private fun updateLayoutVisibility() {
        // The same choice as in `onClick`: game dialogs use `vibrateIfEnabled`, and all others use
        // `performHapticFeedback`.
        if (isFromGame) {
            ViewUtils.vibrateIfEnabled(mBinding.layoutMain)
        } else {
            ViewUtils.performHapticFeedback(mBinding.layoutMain)
        }
    }

    private fun setTextData() {

        if (icon != 0) {
            mBinding.imageViewIcon.setImageResource(icon)
            ViewUtils.show(mBinding.imageViewIcon)
        } else {
            ViewUtils.hide(mBinding.imageViewIcon)
        }

        // Null and empty text are treated alike. For example, `setTitle("")` hides the title view
        // instead of showing a blank line.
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

        // With no negative text the button is hidden, so a dialog with neither button text shows
        // only the close control for a response.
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

        // When hidden, the close button uses `makeInvisible` rather than the `hide` call used for
        // the other views.
        if (isShowCloseIcon) {
            ViewUtils.show(mBinding.btnClose)
        } else {
            ViewUtils.makeInvisible(mBinding.btnClose)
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

    /**
     * Every setter returns `this` for chaining. For example,
     * `getInstance().setTitle(t).setMessage(m).show(activity)`.
     */
    fun setTitle(title: String?): DialogHelper {
        this.title = title;
        return this
    }

    fun setMessage(message: String?): DialogHelper {
        this.message = message;
        return this
    }

    fun setPositiveButtonText(positive: String?): DialogHelper {
        this.positive = positive;
        return this
    }

    fun setNegativeButtonText(negative: String?): DialogHelper {
        this.negative = negative;
        return this
    }

    fun setIcon(icon: Int): DialogHelper {
        this.icon = icon;
        return this
    }

    fun setCancelableDialog(isCancel: Boolean): DialogHelper {
        this.isCancel = isCancel;
        return this
    }

    fun setShowCloseIcon(isShowCloseIcon: Boolean): DialogHelper {
        this.isShowCloseIcon = isShowCloseIcon;
        return this
    }

    fun setIsFromGame(isFromGame: Boolean): DialogHelper {
        this.isFromGame = isFromGame;
        return this
    }

    fun setPositiveButtonColor(positiveButtonColor: Int): DialogHelper {
        this.positiveButtonColor = positiveButtonColor;
        return this
    }

    fun setNegativeButtonColor(negativeButtonColor: Int): DialogHelper {
        this.negativeButtonColor = negativeButtonColor;
        return this
    }

    /**
     * The callback is kept in the base class's `dialogButtonClick` field and is not among the
     * values written in `onSaveInstanceState`.
     */
    fun setListeners(listener: AlertCallback?): DialogHelper {
        dialogButtonClick = listener
        return this
    }

    /**
     * Uses the companion `TAG` as the fragment tag for every instance.
     */
    override fun show(activity: FragmentActivity): BaseDialog? {
        return super.show(activity, TAG)
    }

    override fun onClick(view: View?) {
        if (isFromGame) {
            view?.let { ViewUtils.vibrateIfEnabled(it) }
        } else {
            view?.let { ViewUtils.performHapticFeedback(it) }
        }

        // Positive reports `true`, while negative and close both report `false`, so the callback
        // cannot tell those two apart. Each branch dismisses the dialog even when no callback is
        // set.
        if (view == mBinding.btnPositive) {
            dialogButtonClick?.onButtonClick(true)
            dismiss()
        } else if (view == mBinding.btnNegative) {
            dialogButtonClick?.onButtonClick(false)
            dismiss()
        } else if (view == mBinding.btnClose) {
            dialogButtonClick?.onButtonClick(false)
            dismiss()
        }

    }
}
