/*
 * Builds the view for one map state. bind() inflates a new ItemStateViewBinding, then sizes and
 * places it from the state's dp values scaled by screen density. It starts a Glide load of the
 * state image, wires the unlock button to a StateClickListener and finally passes the root view to
 * the callback. The state property must be set before bind(); if it is null, only the inflation
 * happens and the callback is not called.
 */
package app.cityview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.game.view.ViewInvokeListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ItemStateViewBinding
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.User
import com.google.gson.Gson
import app.callback.ViewClickListener
import java.lang.ref.WeakReference
import session.PrefsHolder
import session.SessionStore

class StateViewHolder(
    val context: Context,
) {

    /**
     * Replaced by a fresh inflation on every bind() call.
     */
    lateinit var binding: ItemStateViewBinding
    var callback: ViewClickListener? = null
    var state: State? = null
    var listener: Listener? = null

    fun bind(callback: ViewInvokeListener) {
        this.callback = callback

        val layoutInflater = LayoutInflater.from(context)
        binding = ItemStateViewBinding.inflate(layoutInflater, null, false)
        // Local copy so the mutable property can be smart cast to non-null.
        val state = state
        if (state != null) {
            binding.state = state
            val root: View = binding.root
            root.tag = root.context.getString(R.string.title_state)
            // Dp to px: a height of 120 at density 2.5 gives 300; toInt drops any fraction.
            val globalWH = (
                    state.height * context.resources.displayMetrics.density
                    ).toInt()
            val params: ViewGroup.LayoutParams = binding.imageView.layoutParams
            params.height = globalWH
            val imageView = binding.imageView


            val imgView = WeakReference(imageView).get()
            if (imgView != null) {

                // Restores the session user from shared preferences when SessionStore has none,
                // because the zoom below depends on it.
                if (SessionStore.currentUser == null) {
                    val gson = Gson()
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = PrefsHolder()
                    }
                    val prefsHolder = PrefsHolder.instance!!
                    val json = prefsHolder.prefs.getString("user_details", "")
                    val user = gson.fromJson(json, User::class.java)
                    SessionStore.currentUser = user

                }
                val world = SessionStore.currentUser?.currentWorldGameId

                // The state of the current world is loaded in higher resolution
                val zoom =
                    when (state.mainWorldId) {
                        world -> 350
                        else -> 20
                    }

                // Zero marks an unresolved image; the looked-up id is stored on the state so later
                // binds skip the lookup.
                if (state.imageResource == 0) {
                    val image = state.getImageResource(state.stateId ?: "idl001_wd001")
                    state.imageResource = image
                }

                Glide.with(Controller.getInstance().applicationContext)
                    .load(state.imageResource)
                    .override(zoom, zoom)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imgView)
            }

            // Absolute position in the parent, in px: an x coordinate of 40 at density 2.0 puts
            // the view at 80.
            root.x = (state.stateXCoordinate * context.resources.displayMetrics.density).toFloat()

            root.y = (state.stateYCoordinate * context.resources.displayMetrics.density).toFloat()

            if (::binding.isInitialized) {
                this.state?.let { current ->
                    binding.btnUnlock.setOnClickListener(
                        StateClickListener(
                            this@StateViewHolder,
                            current
                        )
                    )
                }
            }

            // Called last so the receiver gets a fully set up root; the Glide load runs
            // asynchronously and may finish later.
            this.callback?.onClick(binding.root)
        }
    }

    interface Listener {
        fun onCityUnlock(cityView: CityView, city: City)
        fun onCityBound(view: View, city: City)
        fun onStateUnlock(state: State)
    }

}
