// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package com.velvera.cityrush.dialog

import androidx.fragment.app.FragmentActivity

class DialogWatchVideo {
    interface ButtonClickListener {
        fun onButtonClick(ack: Boolean?)
    }

    fun setIcon(icon: Int) = this
    fun setTitle(title: String) = this
    fun setIsFromGame(fromGame: Boolean) = this
    fun setMessage(message: String) = this
    fun setCancelableDialog(cancelable: Boolean) = this
    fun setShowCloseIcon(show: Boolean) = this
    fun setNegativeButtonText(text: String) = this
    fun setPositiveButtonText(text: String) = this
    fun setListeners(listener: ButtonClickListener) = this
    fun show(activity: FragmentActivity) {}
}
