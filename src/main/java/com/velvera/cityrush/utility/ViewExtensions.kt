package com.velvera.cityrush.utility

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity

// Extension forms of the ViewUtils helpers.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/**
 * left is ViewUtils' addMargin and right its onlyApplyHorizontalInset.
 */
fun ViewGroup.applyInsetsPadding(left: Boolean, right: Boolean) =
    ViewUtils.applyInsetsPadding(this, left, right)

fun isActivityAlive(context: Context?): Boolean = ViewUtils.isActivityAlive(context)

fun <T> isTopActivity(c: Class<T>): Boolean = ViewUtils.isTopActivity(c)

fun View.vibrateIfEnabled() = ViewUtils.vibrateIfEnabled(this)

@JvmName("vibrateViewIfEnabled")
fun vibrateIfEnabled(view: View) = ViewUtils.vibrateIfEnabled(view)

/**
 * Back presses run onBack while this activity is at least started.
 */
fun ComponentActivity.onBackPressed(onBack: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, BackPressedCallback(true, onBack))
}
