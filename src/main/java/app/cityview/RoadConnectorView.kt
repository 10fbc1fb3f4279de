/*
 * Holds the binding and state for one road drawn between two cities, along with a data-binding
 * adapter that chooses the car image for a level. mBinding gives null-safe access to the lateinit
 * binding, and its setter ignores null values. ConnectorRunnable reads the animated and connector
 * fields when it plays the road's progress animation and marks the connector selected.
 */
package app.cityview

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import app.callback.ViewClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ItemRoadConnectorBinding
import com.velvera.cityrush.model.CityConnector

class RoadConnectorView(val context: Context) {
    lateinit var binding: ItemRoadConnectorBinding
    var mBinding: ItemRoadConnectorBinding?
        get() = if (this::binding.isInitialized) binding else null
        set(value) { value?.let { binding = it } }
    var listener: ViewClickListener? = null
    var animated = false
    var connector: CityConnector? = null

    companion object {
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["android:setCarLevelImage"])
        fun setCarLevelImage(imageView: AppCompatImageView, level: Int) {
            // Any level other than 1 to 3 keeps this default, so level 0 or level 7 shows the
            // level 1 car.
            var imageRes = R.drawable.ic_car_level_1

            when ("ic_car_level_$level") {
                "ic_car_level_1" -> imageRes = R.drawable.ic_car_level_1
                "ic_car_level_2" -> imageRes = R.drawable.ic_car_level_2
                "ic_car_level_3" -> imageRes = R.drawable.ic_car_level_3
            }
            // The Glide request uses the Controller instance as its context and caches the decoded
            // resource on disk.
            Glide.with(Controller.getInstance()).load(imageRes).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView)
        }
    }
}
