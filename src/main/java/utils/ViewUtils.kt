package utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.velvera.withdrawfunds.controller.LibController

/**
 * View helpers of the withdraw library.
 */
class ViewUtils {

    /**
     * Saves the bitmap to the shared images under title and returns its content uri, or null when
     * there is no bitmap or the store refuses it.
     */
    fun getImageUri(bitmap: Bitmap?, title: String): Uri? {
        bitmap ?: return null
        val path = MediaStore.Images.Media.insertImage(LibController.getInstance().contentResolver, bitmap, title, null)
        return path?.let { Uri.parse(it) }
    }

    companion object {

        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        fun visible(view: View) = show(view)

        fun hide(view: View) {
            view.visibility = View.INVISIBLE
        }

        fun gone(view: View) {
            view.visibility = View.GONE
        }

        /** The trimmed text of the field. */
        fun textOf(editText: EditText): String = editText.text?.toString()?.trim() ?: ""

        fun loadImage(imageView: ImageView, url: String?) {
            if (url.isNullOrEmpty()) return
            Glide.with(imageView).load(url).into(imageView)
        }

        /** The digits of a count, one item each: "105" gives ["1", "0", "5"]. */
        fun splitToList(text: String): ArrayList<String> = ArrayList(text.map { it.toString() })

        /** Throws PackageManager.NameNotFoundException when the package is not installed. */
        fun getPackageInfo(context: Context, packageName: String): PackageInfo =
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

        fun fragmentManager(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

        fun fragmentManagerOf(activity: FragmentActivity): FragmentManager = fragmentManager(activity)

        /** Shows the dialog unless the activity is going away. */
        fun showDialog(dialog: DialogFragment, activity: FragmentActivity, fragmentManager: FragmentManager) {
            showDialog(dialog, activity, fragmentManager, dialog.javaClass.simpleName)
        }

        fun showDialog(dialog: DialogFragment, activity: FragmentActivity, tag: String) {
            showDialog(dialog, activity, fragmentManager(activity), tag)
        }

        private fun showDialog(dialog: DialogFragment, activity: FragmentActivity, fragmentManager: FragmentManager, tag: String) {
            if (activity.isFinishing || activity.isDestroyed || fragmentManager.isStateSaved) return
            dialog.show(fragmentManager, tag)
        }
    }
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.gone(this)

/** `view show_ flag`: visible when flag is true, gone otherwise. */
infix fun View.show_(visible: Boolean) {
    if (visible) ViewUtils.show(this) else ViewUtils.gone(this)
}
