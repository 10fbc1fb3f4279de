/*
 * Callback contract whose one method takes two floats, an optional World and a flag.
 */
package app.callback

import com.velvera.cityrush.model.World

interface CostDialogListener {

    fun onShowCostDialog(scaleAmount: Float, totalIncome: Float, world: World?, isPowerUp: Boolean)
}
