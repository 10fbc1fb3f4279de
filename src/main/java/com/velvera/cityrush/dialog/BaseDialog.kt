/*
 * Base dialog that shows as a borderless, transparent, full-width panel sized to wrap its content,
 * and narrows to half the measured screen size when the host reports landscape mode. onAttach
 * records the host as BaseActivity and/or NavigationActivity; later code reads these fields to
 * size the window in onStart and to forward snackbars. show refuses to add a second fragment under
 * the same tag and returns null when the dialog was not shown.
 */
package com.velvera.cityrush.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.velvera.cityrush.R
import com.velvera.cityrush.ui.base.BaseActivity
import com.velvera.cityrush.ui.base.NavigationActivity

import listener.AlertCallback
import listener.DialogDismissListener

@Suppress("DEPRECATION")
open class BaseDialog : DialogFragment() {
    var base: BaseActivity? = null

    // Never stored: always reads as null and ignores assignments
    var dialogDismissListener: DialogDismissListener?
        get() = null
        set(value) {}
    var navigation: NavigationActivity? = null
    var dialogButtonClick: AlertCallback? = null

    /**
     * Each field is set only when the host is of that type; otherwise it stays null, and snackbars
     * and landscape sizing quietly do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            base = context
        }
        if (context is NavigationActivity) {
            navigation = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without a window the dialog is returned untouched.
        val window = dialog.window ?: return dialog

        // The title feature must be requested before any content is set on the window.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // Color 0 is fully transparent, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(0))

            // In landscape the dialog takes half of the measured screen size
            val width = if (navigation?.isLandscapeMode() == true) {
                val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    navigation!!.getSystemService(WindowManager::class.java)
                        ?.currentWindowMetrics?.bounds?.height() ?: 0
                } else {
                    val displayMetrics = DisplayMetrics()
                    navigation!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.widthPixels
                }
                size / 2
            } else {
                WindowManager.LayoutParams.MATCH_PARENT
            }

            val params = it.window?.attributes
            // Setting the animation on the live attributes object takes effect through the
            // setLayout call that follows.
            params?.windowAnimations = R.style.DialogSlideAnim
            it.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    open fun show(activity: FragmentActivity): BaseDialog? = show(activity, TAG)

    fun show(activity: FragmentActivity, tag: String?): BaseDialog? {
        // A finishing or destroyed host cannot take a fragment transaction, so null is returned.
        if (activity.isFinishing || activity.isDestroyed) return null
        return try {
            // An existing fragment with this tag means the dialog is already up, so no duplicate
            // is added. showNow commits synchronously, so the tag lookup finds this dialog at
            // once.
            if (activity.supportFragmentManager.findFragmentByTag(tag) != null) null
            else this.also { showNow(activity.supportFragmentManager, tag) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun showSnackBar(message: String?) {
        // Uses the fragment's root view, which is null before onCreateView and after the view is
        // destroyed.
        base?.showSnackBar(view, message)
    }

    fun showSnackBar(view: View?, message: String?) {
        base?.showSnackBar(view, message)
    }
    companion object {
        private const val TAG = "BaseDialog"
    }
}
