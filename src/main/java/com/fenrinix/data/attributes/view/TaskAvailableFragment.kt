/*
 * Shows a non-cancelable dialog announcing an available task. Its confirm button and second button
 * each dismiss the dialog and then report completion or cancellation to the listener given through
 * setListener. The image and earnings text depend on AdsBootstrap.initStarted, and the text is
 * filled with the range "100-2000". Dismissal looks the dialog up by its class simple name, so it
 * must have been shown under that tag.
 */
package com.fenrinix.data.attributes.view

import app.ads.AdsBootstrap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.fenrinix.data.R
import com.fenrinix.data.base.view.customviews.VelveraTextView
import listeners.SurveyStartListener

class TaskAvailableFragment : DialogFragment() {
    /**
     * Null until setListener is called; taps before that only dismiss the dialog.
     */
    private var listener: SurveyStartListener? = null
    private lateinit var dialogRootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        //Remove the title bar
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        dialogRootView = inflater.inflate(R.layout.task_available_fragment, container, false)
        dialogRootView.findViewById<Button>(R.id.confirm).setOnClickListener{
            dismissCurrentDialog()
            listener?.onCompleted()
        }
        if (AdsBootstrap.initStarted) {
            dialogRootView.findViewById<ImageView>(R.id.imageAdView).setImageResource(R.drawable.hi_bg1)
            val pointsText = dialogRootView.findViewById<VelveraTextView>(R.id.textView5)
            // format substitutes "100-2000" into the resource text; with no context the text view
            // receives null.
            val pointsAvailableText =
                context?.getString(R.string.you_can_earn_simple)?.format("100-2000")
            pointsText.text = pointsAvailableText
        } else {
            dialogRootView.findViewById<ImageView>(R.id.imageAdView).setImageResource(R.drawable.hi_bg)
            val pointsText = dialogRootView.findViewById<VelveraTextView>(R.id.textView5)
            val pointsAvailableText =
                context?.getString(R.string.you_can_earn_simple_old)?.format("100-2000")
            pointsText.text = pointsAvailableText
        }
        // Set the cancel button click listener
        dialogRootView.findViewById<Button>(R.id.confirm2).setOnClickListener {
            dismissCurrentDialog()
            listener?.onCanceled()
        }
        return dialogRootView
    }
    fun dismissCurrentDialog() {
        // If no fragment carries that tag the call does nothing, and the cast expects the tagged
        // fragment to be a DialogFragment.
        val prev = fragmentManager?.findFragmentByTag(TaskAvailableFragment::class.java.simpleName)
        if (prev != null) {
            val dialogFragment = prev as DialogFragment
            dialogFragment.dismiss()
        }
    }

    companion object {
    }

    fun setListener(listener: SurveyStartListener) {
        this.listener = listener
    }
}
