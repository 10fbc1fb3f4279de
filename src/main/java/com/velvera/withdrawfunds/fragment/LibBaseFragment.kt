/*
 * Base fragment whose toast shows text in a custom layout over the stored config's top gradient;
 * subclasses supply init.
 */
package com.velvera.withdrawfunds.fragment

import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.survey.WithdrawStorage
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.databinding.LibLayoutToastBinding
import styling.ViewStyler

/**
 * Base of the library's fragments: the themed toast the dialogs show too.
 */
abstract class LibBaseFragment : Fragment() {
    private var toast: Toast? = null

    abstract fun init()

    fun toast(text: String?) {
        // Cancelling the previous toast makes a quick second call replace it rather than queue
        // behind it.
        toast?.cancel()
        // requireContext throws when the fragment is not attached.
        toast = Toast(requireContext())
        val toastBinding = LibLayoutToastBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.lib_layout_toast, null))
        toastBinding.tvTitle.text = text
        ViewStyler.applyGradient(
            toastBinding.tvTitle,
            WithdrawStorage.loadConfig()?.startTopGradientColors ?: "#572A93",
            WithdrawStorage.loadConfig()?.endTopGradientColors ?: "#572A93",
            50f, 50f, 50f, 50f
        )
        toast?.view = toastBinding.root
        toast?.duration = Toast.LENGTH_SHORT
        toast?.show()
    }
}
