package com.velvera.cityrush.bottomsheet.base

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. A sheet is shown under its tag, and a second copy under the
 * same tag is not added while the first is still there.
 */
open class BaseBottomSheet : BottomSheetDialogFragment() {

    open fun show(activity: FragmentActivity): BaseBottomSheet = show(activity, TAG)

    fun show(activity: FragmentActivity, tag: String?): BaseBottomSheet {
        // A finishing or destroyed activity cannot host a new fragment, so nothing is shown.
        if (activity.isFinishing || activity.isDestroyed) return this
        try {
            if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                showNow(activity.supportFragmentManager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    companion object {
        private const val TAG = "BaseBottomSheet"
    }
}
