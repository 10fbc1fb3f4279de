/*
 * Handles the result of a two-button alert: the positive button shows the game intro, the other
 * closes HowToPlayActivity.
 */
package com.velvera.cityrush.ui.activity

import listener.AlertCallback

class HowToPlayButtonListener(val activity: HowToPlayActivity) : AlertCallback {

    override fun onButtonClick(isPositiveButton: Boolean) {
        if (isPositiveButton) {
            activity.initGameIntroView()
        } else {
            activity.finish()
        }
    }
}
