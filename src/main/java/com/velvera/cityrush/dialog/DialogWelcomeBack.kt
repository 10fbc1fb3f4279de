/*
 * Shows a welcome-back dialog with up to five optional text lines and two buttons, and reports the
 * tapped button to an AlertCallback. Callers chain the setters and then call show; the setters
 * only store values in fields. onCreateView inflates the binding and applies cancelability, and
 * onViewCreated wires clicks and copies the fields into the views. The text fields and isCancel go
 * into the saved-state bundle and are read back in onCreate, so a recreated dialog shows the same
 * content.
 */
package com.velvera.cityrush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.cityrush.databinding.LayoutWelcomeBackDialogBinding
import com.velvera.cityrush.utility.ViewUtils
import listener.AlertCallback

class DialogWelcomeBack : BaseDialog(), View.OnClickListener {
    private var title: String? = null
    private var message: String? = null
    private var awayTime: String? = null
    private var earnedCoins: String? = null
    private var doubleCoins: String? = null
    private lateinit var mBinding: LayoutWelcomeBackDialogBinding
    /**
     * Defaults to false, so unless setCancelableDialog(true) is called, the back button and
     * outside touches do not close the dialog; it is applied in onCreateView.
     */
    private var isCancel: Boolean = false


    /**
     * Each text view is filled and shown only when its field is non-null and non-empty, otherwise
     * hidden; for example, setAwayTime("") hides txtAwayTime. This needs mBinding, so it can only
     * run after onCreateView.
     */
    private fun setTextData() {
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

        if (!awayTime.isNullOrEmpty()) {
            mBinding.txtAwayTime.text = awayTime
            ViewUtils.show(mBinding.txtAwayTime)
        } else {
            ViewUtils.hide(mBinding.txtAwayTime)
        }

        if (!earnedCoins.isNullOrEmpty()) {
            mBinding.txtEarnedCoins.text = earnedCoins
            ViewUtils.show(mBinding.txtEarnedCoins)
        } else {
            ViewUtils.hide(mBinding.txtEarnedCoins)
        }

        if (!doubleCoins.isNullOrEmpty()) {
            mBinding.txtDoubleCoins.text = doubleCoins
            ViewUtils.show(mBinding.txtDoubleCoins)
        } else {
            ViewUtils.hide(mBinding.txtDoubleCoins)
        }
    }

    /**
     * These setters only store the value and return this for chaining; setTextData reads the
     * fields only in onViewCreated, so values set after that never reach the views.
     */
    fun setTitle(title: String?): DialogWelcomeBack {
        this.title = title
        return this
    }

    fun setMessage(message: String?): DialogWelcomeBack {
        this.message = message
        return this
    }

    fun setAwayTime(awayTime: String?): DialogWelcomeBack {
        this.awayTime = awayTime
        return this
    }
    fun setEarnedCoins(earnedCoins: String?): DialogWelcomeBack {
        this.earnedCoins = earnedCoins
        return this
    }
    fun setDoubleCoins(doubleCoins: String?): DialogWelcomeBack {
        this.doubleCoins = doubleCoins
        return this
    }

    fun setListeners(dialogButtonClick: AlertCallback?): DialogWelcomeBack {
        this.dialogButtonClick = dialogButtonClick
        return this
    }

    fun setCancelableDialog(isCancel: Boolean): DialogWelcomeBack {
        this.isCancel = isCancel
        return this
    }

    /**
     * btnWatch reports true and btnClose reports false, and each then dismisses. Any other clicked
     * view is only animated, and a null view skips both the animation and the callback.
     */
    override fun onClick(view: View?) {
        view?.let { ViewUtils.animateView(it) }
        if (view == mBinding.btnWatch) {
            dialogButtonClick?.onButtonClick(true)
            dismiss()
        } else if (view == mBinding.btnClose) {
            dialogButtonClick?.onButtonClick(false)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view from super is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = LayoutWelcomeBackDialogBinding.inflate(inflater, container, false)
        // Uses isCancel after onCreate may have restored it, so a recreated dialog keeps the same
        // cancel behaviour.
        dialog?.setCancelable(isCancel)
        dialog?.setCanceledOnTouchOutside(isCancel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setListener(this)
        setTextData()

        // Posting delays the animation to a later main-thread pass, after the layout is attached.
        mBinding.layoutMain.post { refreshLayoutMain() }
    }

    private fun refreshLayoutMain() {
        ViewUtils.animateView(mBinding.layoutMain)
    }

    /**
     * Always registers under the fixed TAG.
     */
    override fun show(activity: FragmentActivity): BaseDialog {
        return super.show(activity, TAG)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is non-null only on recreation, and its keys must match those written in
        // onSaveInstanceState.
        savedInstanceState?.let {
            title = it.getString("title")
            message = it.getString("message")
            awayTime = it.getString("awayTime")
            earnedCoins = it.getString("earnedCoins")
            doubleCoins = it.getString("doubleCoins")
            isCancel = it.getBoolean("isCancel")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("awayTime", awayTime)
        outState.putString("earnedCoins", earnedCoins)
        outState.putString("doubleCoins", doubleCoins)
        outState.putBoolean("isCancel", isCancel)
    }

    companion object {
        private const val TAG = "DialogWelcomeBack"
    }
}
