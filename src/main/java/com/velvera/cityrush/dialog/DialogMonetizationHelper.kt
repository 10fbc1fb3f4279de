/*
 * Shows an alert dialog that the user cannot cancel. Its icon, title, message and two button
 * labels are set through chained setters before show, then applied once to the inflated
 * LayoutAlertDialogBinding in onViewCreated. The same five fields are written to the
 * instance-state Bundle and read back in onCreate, so a recreated dialog shows the same content.
 * Button clicks go through onClick, which reports the choice to the AlertCallback stored by
 * setListeners and then dismisses the dialog.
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

class DialogMonetizationHelper : BaseDialog(), View.OnClickListener {

    private var title: String? = null
    private var message: String? = null
    /**
     * Drawable resource id; 0 means no icon and hides the image view.
     */
    private var icon: Int = 0
    private var positive: String? = null
    private var negative: String? = null
    private lateinit var mBinding: LayoutAlertDialogBinding


    /**
     * Each view is shown only when its value is set: a null or empty string, or icon 0, hides it,
     * so a dialog with only a positive label shows a single button. The close button is made
     * invisible on every call, whatever the fields hold.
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

        ViewUtils.makeInvisible(mBinding.btnClose)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, so the setter values stay; after
        // recreation the Bundle written by onSaveInstanceState replaces them.
        savedInstanceState?.let { bundle ->
            icon = bundle.getInt("icon")
            title = bundle.getString("title")
            message = bundle.getString("message")
            positive = bundle.getString("positive")
            negative = bundle.getString("negative")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("icon", icon)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("positive", positive)
        outState.putString("negative", negative)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = LayoutAlertDialogBinding.inflate(inflater, container, false)
        // Both the Dialog flags and the fragment's isCancelable are cleared, so back press and
        // outside touches do not dismiss it and the user has to pick a button.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        this.isCancelable = false
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned the lateinit mBinding; the fields are read only
        // here, so setters called after the view exists do not change what is shown.
        mBinding.setListener(this@DialogMonetizationHelper)
        setTextData()
        ViewUtils.performHapticFeedback(mBinding.layoutMain)
    }

    /**
     * Close reports false just like the negative button, so the callback cannot tell them apart;
     * any other view gets haptic feedback but no callback and no dismiss.
     */
    override fun onClick(v: View?) {
        v?.let { ViewUtils.performHapticFeedback(it) }
        when (v) {
            mBinding.btnNegative -> {
                dialogButtonClick?.onButtonClick(false)
                dismiss()
            }

            mBinding.btnPositive -> {
                dialogButtonClick?.onButtonClick(true)
                dismiss()
            }

            mBinding.btnClose -> {
                dialogButtonClick?.onButtonClick(false)
                dismiss()
            }
        }
    }

    companion object {
        private val TAG = DialogMonetizationHelper::class.java.simpleName
    }

    /**
     * Each setter stores its value and returns this so calls can be chained, for example
     * setTitle(t).setMessage(m).setListeners(cb).show(activity).
     */
    fun setTitle(title: String?): DialogMonetizationHelper {
        this.title = title
        return this
    }

    fun setMessage(message: String?): DialogMonetizationHelper {
        this.message = message
        return this
    }


    fun setIcon(icon: Int): DialogMonetizationHelper {
        this.icon = icon
        return this
    }

    fun setPositiveButtonText(positive: String?): DialogMonetizationHelper {
        this.positive = positive
        return this
    }

    fun setNegativeButtonText(negative: String?): DialogMonetizationHelper {
        this.negative = negative
        return this
    }

    fun setListeners(listener: AlertCallback?): DialogMonetizationHelper {
        this.dialogButtonClick = listener
        return this
    }

    /**
     * Passes the class simple name as the tag to BaseDialog.show.
     */
    override fun show(activity: FragmentActivity): BaseDialog {
        return super.show(activity, TAG)
    }
}
