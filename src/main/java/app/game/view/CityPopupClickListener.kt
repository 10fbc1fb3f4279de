/*
 * On a click in the city popup, clears running animations, schedules a CityUpgradeRunnable 80 ms
 * later for the clicked view, and closes the popup at once.
 */
package app.game.view

import android.view.View
import android.widget.PopupWindow
import app.cityview.CityView
import com.velvera.cityrush.model.City
import ads.CityUpgradeRunnable

class CityPopupClickListener(
    private val worldView: WorldView,
    private val popupWindow: PopupWindow,
    private val city: City,
    private val cityView: CityView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        worldView.animationContainer.removeAllViews()
        worldView.animationContainer.postDelayed(
            CityUpgradeRunnable(
                city,
                view,
                worldView,
                cityView,
                1
            ), 80L
        )
        popupWindow.dismiss()
    }
}
