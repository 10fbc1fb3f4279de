/*
 * Holds the inputs a world view is built from as mutable properties: the game config, two
 * callbacks, a coroutine scope, and the state and city lists.
 */
package worldgen

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.callback.CostDialogListener
import app.game.view.WorldView
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.State

/**
 * Gathers what the world engine (WorldView) needs before it is built.
 */
class WorldGeneratorBuilder(val context: Context, val worldView: ConstraintLayout) {
    var gameConfig: GameConfig = GameConfig()
    var gameOutSideListeners: CostDialogListener? = null
    var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Declared lateinit, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: WorldView.WorldInteractionCallback
    var stateMaster: List<State> = ArrayList()
    var cityMaster: List<City> = ArrayList()
}
