/*
 * Builds and places one city's view on the map. bind inflates the layout, fills it from the city,
 * positions it at the city's coordinates scaled by screen density, loads its image through Glide
 * and wires up tap and drag handlers. The city and cityListener fields must be set before bind is
 * called. If city is null, bind only inflates the layout and leaves it unfilled, unplaced and
 * without handlers. resolveImageResource caches the chosen drawable on the City object, so later
 * binds of the same city skip the name lookup.
 */
package app.cityview

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import app.callback.ViewClickListener
import app.game.view.DragViewListener
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ItemCityViewBinding
import com.velvera.cityrush.model.City
import com.velvera.cityrush.utility.ActionUpTapListener
import com.velvera.cityrush.utility.DragTouchListener
import java.lang.ref.WeakReference

class CityView(val context: Context) {
    /**
     * This is lateinit, so reading binding or mBinding before bind has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemCityViewBinding
    val mBinding: ItemCityViewBinding get() = binding
    /**
     * bind sets this to its drag listener and then calls it with the root view once the city view
     * is fully prepared.
     */
    var listener: ViewClickListener? = null
    var city: City? = null
    var cityListener: StateViewHolder.Listener? = null

    fun bind(dragViewListener: DragViewListener) {
        listener = dragViewListener
        binding = ItemCityViewBinding.inflate(LayoutInflater.from(context), null, false)

        city?.let { city ->
            binding.city = city
            val root = binding.root
            root.tag = city

            val imageRes = resolveImageResource(city)
            loadCityImage(binding.imageView, imageRes)

            // Coordinates are stored in dp and converted to pixels here. For example, a
            // cityXCoordinate of 100 at density 2.0 places the view at x = 200 px.
            root.x = city.cityXCoordinate * context.resources.displayMetrics.density
            root.y = city.cityYCoordinate * context.resources.displayMetrics.density

            if (this::binding.isInitialized) {
                this.city?.let { currentCity ->
                    // the tap and touch listeners share one touch state
                    val touchState = kotlin.jvm.internal.Ref.BooleanRef()
                    // A click calls cityListener.onCityUnlock with this view and the city captured
                    // at bind time, so a later change to the city field does not reach these
                    // handlers.
                    binding.root.setOnClickListener(ActionUpTapListener(touchState) {
                        cityListener?.onCityUnlock(this@CityView, currentCity)
                    })
                    binding.root.setOnTouchListener(DragTouchListener(touchState) {
                        cityListener?.onCityBound(binding.root, currentCity)
                    })
                }
            }
            // This is reached only when city is non-null, after the view is filled, positioned and
            // given its handlers.
            listener?.onClick(binding.root)
        }
    }

    fun loadCityImage(imageView: AppCompatImageView, imageRes: Int) {
        // Glide loads the drawable scaled to 85 by 85 pixels, caches the decoded resource on disk
        // and shows it with no transition animation.
        imageView.let(::WeakReference).get()?.let { imageView ->
            com.bumptech.glide.Glide.with(context).load(imageRes).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).dontAnimate().override(85, 85).into(imageView)
        }
    }

    companion object {
        /**
         * Returns the city's imageResource when it is non-zero. Otherwise it builds a name from
         * currentUpgradeLevel and worldId, defaulting the world to wd001, and maps that name to a
         * drawable. It stores the result on the city and returns it. For example, level 2 in wd003
         * gives ic_level2_wd003, while level 4 or an unknown world falls back to ic_level1_wd001.
         */
        @JvmStatic
        fun resolveImageResource(city: City): Int = city.imageResource.takeIf { it != 0 } ?: run {
            val imageResourceName = "ic_level${city.currentUpgradeLevel}_${city.worldId ?: "wd001"}"
            city.imageResource = when (imageResourceName) {
                "ic_level1_wd001" -> R.drawable.ic_level1_wd001
                "ic_level1_wd002" -> R.drawable.ic_level1_wd002
                "ic_level1_wd003" -> R.drawable.ic_level1_wd003
                "ic_level1_wd004" -> R.drawable.ic_level1_wd004
                "ic_level1_wd005" -> R.drawable.ic_level1_wd005
                "ic_level1_wd006" -> R.drawable.ic_level1_wd006
                "ic_level2_wd001" -> R.drawable.ic_level2_wd001
                "ic_level2_wd002" -> R.drawable.ic_level2_wd002
                "ic_level2_wd003" -> R.drawable.ic_level2_wd003
                "ic_level2_wd004" -> R.drawable.ic_level2_wd004
                "ic_level2_wd005" -> R.drawable.ic_level2_wd005
                "ic_level2_wd006" -> R.drawable.ic_level2_wd006
                "ic_level3_wd001" -> R.drawable.ic_level3_wd001
                "ic_level3_wd002" -> R.drawable.ic_level3_wd002
                "ic_level3_wd003" -> R.drawable.ic_level3_wd003
                "ic_level3_wd004" -> R.drawable.ic_level3_wd004
                "ic_level3_wd005" -> R.drawable.ic_level3_wd005
                "ic_level3_wd006" -> R.drawable.ic_level3_wd006
                else -> R.drawable.ic_level1_wd001
            }
            city.imageResource
        }
    }
}
