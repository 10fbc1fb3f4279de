/*
 * Mutable holder for the settings used to set up a world view. Only the context and layout are
 * given at construction; the other fields start null and are assigned afterwards.
 */
package app.game.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.callback.CostDialogListener
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.State
import com.velvera.cityrush.ui.activity.GameMapActivity

internal class WorldViewHolder(
    context: GameMapActivity,
    layout: ConstraintLayout?
) {
    /**
     * The activity is stored only as a general Context, so activity-specific calls need a cast.
     */
    var context: Context = context
    var layout: ConstraintLayout? = layout
    /**
     * These fields stay null until set, so readers have to handle null.
     */
    var config: GameConfig? = null
    var lifecycleScope: LifecycleCoroutineScope? = null
    var dialogListener: CostDialogListener? = null
    var worldInteractionCallback: WorldView.WorldInteractionCallback? = null
    var cities: ArrayList<City>? = null
    var states: ArrayList<State>? = null
}
