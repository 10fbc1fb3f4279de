// Placeholder while com/velvera/cityrush/ui/activity/NotificationsActivity.kt is left out of the build (left-out.txt): only the name and supertype, so that the files that name it compile; deleted when the real file compiles.
package com.velvera.cityrush.ui.activity

import com.velvera.cityrush.ui.base.NavigationActivity

class NotificationsActivity : NavigationActivity() {
    override fun initUi() {}
}
