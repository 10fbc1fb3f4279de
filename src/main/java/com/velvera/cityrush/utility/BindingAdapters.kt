/*
 * Data-binding adapters that turn layout attributes into view state: visibility and selection,
 * Glide image loading, number text formatting, a scale-in animation and a background chosen by
 * upgrade code. Data binding matches each @JvmStatic function to the attribute names in its
 * annotation. requireAll = false lets a layout set any subset of them. URL images go through the
 * private loadImage, which picks crop and size, and the animation adapter hands cleanup to
 * AnimationClearListener.
 */
package com.velvera.cityrush.utility

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

object BindingAdapters {

    @BindingAdapter(
        value = ["android:isGone"],
        requireAll = false
    )
    @JvmStatic
    fun bindIsGone(view: View, isGone: Boolean) = view.run {
        // isGone removes the view from layout when true, while isInvisible below keeps its space.
        // isVisible is the inverse of isGone.
        visibility = if (isGone) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @BindingAdapter(
        value = ["android:isInvisible"],
        requireAll = false
    )
    @JvmStatic
    fun bindIsInvisible(view: View, isInvisible: Boolean) = view.run {
        visibility = if (isInvisible) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    @BindingAdapter(
        value = ["android:isSelected"],
        requireAll = false
    )
    @JvmStatic
    fun bindIsSelected(view: View, isSelected: Boolean) = view.run {
        setSelected(isSelected)
    }

    @BindingAdapter(
        value = ["android:isVisible"],
        requireAll = false
    )
    @JvmStatic
    fun bindIsVisible(view: View, isVisible: Boolean) = view.run {
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    
    @BindingAdapter(
        value = ["android:imageSrc", "android:imageSize"],
        requireAll = false
    )
    @JvmStatic
    fun bindImageSrc(view: ImageView) = view.run {
        val context = context
        val weakReference = WeakReference(this@run)
        val imageView: ImageView? = weakReference.get()
        if (imageView != null) {
            Glide.with(context)
                .load(R.drawable.giff_dragon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .override(100, 100)
                .into(imageView)
        }
    }
    
    @BindingAdapter(value = ["android:setBounceSelector", "android:showShadow", "android:justElevate", "android:needRounded",], requireAll = false)
    @JvmStatic
    fun bindBounceSelector(view: View) = view.run {
        // Each call replaces the view's touch listener with a BounceTouchListener built for this
        // view.
        setOnTouchListener(BounceTouchListener(this))
    }
    
    /**
     * Picks crop and size for one Glide load into imageView, with drawable as the placeholder and
     * the resource disk cache. Any exception while building the request is printed, not thrown.
     */
    private fun loadImage(drawable: Drawable?, imageView: ImageView, circleImage: Boolean?, resizeValue: Int?, imageUrl: String?) {
        // This exact name is set from the bundled drawable without Glide.
        if (imageUrl == "ic_car_wd001") {
            imageView.setImageResource(R.drawable.ic_car_wd001)
            return
        }
        if (circleImage == true) {
            try {
                // resizeValue picks the target size. Null becomes 256 by 256, any nonzero n
                // becomes n by n, and only 0 skips the override. For example, resizeValue 64 with
                // circleImage true gives a 64 by 64 circle crop.
                if (resizeValue == null || resizeValue != 0) {
                    Glide.with(Controller.getInstance().applicationContext)
                        .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.circleCropTransform().override(if (resizeValue == null) 256 else resizeValue,
                                if (resizeValue == null) 256 else resizeValue).placeholder(drawable)).into(imageView)
                    return
                }
                Glide.with(Controller.getInstance().applicationContext)
                    .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.circleCropTransform().placeholder(drawable)).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Same size rules as the circle branch, without the circle crop transform.
            try {
                if (resizeValue == null || resizeValue != 0) {
                    Glide.with(Controller.getInstance().applicationContext)
                        .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions().override(if (resizeValue == null) 256 else resizeValue,
                                if (resizeValue == null) 256 else resizeValue).placeholder(drawable)).into(imageView)
                    return
                }
                Glide.with(Controller.getInstance().applicationContext)
                    .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions().placeholder(drawable)).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    @BindingAdapter(value = ["android:imageUrl", "android:placeHolder", "android:circleImage", "android:resizeValue",
        ],
        requireAll = false
    )
    @JvmStatic
    fun bindImageUrl(`placeHolder`: Drawable?, imageView: ImageView, `circleImage`: Boolean?, `resizeValue`: Int?, `imageUrl`: String?) {
        // Without a URL, the placeholder drawable is set directly, and it may be null.
        if (imageUrl != null) {
            loadImage(placeHolder, imageView, circleImage, resizeValue, imageUrl)
        } else {
            imageView.setImageDrawable(placeHolder)
        }
    }
    
    /**
     * Groups the integer part of the number in threes, separated by two spaces
     */
    @BindingAdapter(
        value = ["android:setNumberPattern"],
        requireAll = false
    )
    @JvmStatic
    fun bindNumberPattern(view: TextView, number: String?) = view.run {
        // A null value and the literal text "null" both leave the current text as it is.
        if (number == null || number == "null") {
            return@run
        }
        
        // Only the part before the first dot is kept, so any fraction is dropped.
        val substring = number.split(".").toTypedArray()[0]
        val stringBuilder = StringBuilder(substring)
        val value = stringBuilder.reverse()
        val value1 = StringBuilder(value.toString())
        // Inserting from the highest index down keeps the lower positions valid. Each index
        // divisible by 3 gets two spaces in the reversed digits. Example: "1234567.89" gives
        // "7654321", then "765  432  1", which is reversed to "1  234  567".
        for (i in value1.length downTo 1) {
            if (i % 3 == 0) {
                value1.insert(i, "  ")
            } else {
                value1.insert(i, "")
            }
        }
        val value2 = value1.reverse().toString()
        // trim drops the spaces inserted at the end of the reversed digits when the digit count is
        // a multiple of 3, so "123456" becomes "123  456".
        setText("$value2".trim())
    }
    
    @BindingAdapter(
        value = [
            "android:setNumericAdverb",
            "android:setNumericAdverbPrefix",
            "android:setNumericAdverbPostfix",
            "android:setDecimalScale",
        ],
        requireAll = false
    )
    @JvmStatic
    fun bindNumericAdverb(view: TextView, value: Double) = view.run {
        val textView: TextView = this
        var str: String
        if (value > 0) {
            val j = 1000000000000L
            val d = value.toDouble() / j.toDouble()
            val decimalFormat: DecimalFormat = DecimalFormat("#.##")
            if (Math.abs(d) > 1.0) {
                str = decimalFormat.format(value / j.toDouble()) + " T"
            } else {
                val i = 1000000000
                if (Math.abs(value.toDouble() / i.toDouble()) > 1.0) {
                    str = decimalFormat.format(value / i.toDouble()) + " B"
                } else {
                    val i2 = 1000000
                    if (Math.abs(value.toDouble() / i2.toDouble()) > 1.0) {
                        str = decimalFormat.format(value / i2.toDouble()) + " M"
                    } else {
                        str = value.toInt().toString()
                    }
                }
            }
        } else {
            str = "0"
        }
        val value2 = "$str"
        textView.setText(value2)
    }

    @BindingAdapter(
        value = ["android:setScaleInAnim"],
        requireAll = false
    )
    @JvmStatic
    fun bindScaleInAnim(view: AppCompatImageView) = view.run {
        // The animation sits in a Ref so AnimationClearListener can cancel it and null the Ref
        // once it ends.
        val ref = Ref.ObjectRef<Animation?>()
        ref.element = AnimationUtils.loadAnimation(context, R.anim.anim_scale_in)
        ref.element?.setAnimationListener(
            AnimationClearListener(ref, this)
        )
        val animation = ref.element
        startAnimation(animation)
    }

    /**
     * Set upgrade button background as per the upgrade code
     */
    @BindingAdapter(
        value = ["android:setUpgradeButton",],
        requireAll = false,
    )
    @JvmStatic
    fun bindUpgradeButton(view: ViewGroup, upgradeCode: String?) = view.run {
        // Only the six listed codes change the background, and null or any other code leaves the
        // current one.
        upgradeCode?.let {
            when (it) {
                "wd001" -> this.setBackgroundResource(R.drawable.bg_gradient_recycleview_2)
                "wd002" -> this.setBackgroundResource(R.drawable.bg_gradient_recycleview_gold)
                "wd003" -> this.setBackgroundResource(R.drawable.bg_gradient_recycleview_3)
                "wd004" -> this.setBackgroundResource(R.drawable.bg_gradient_recycleview_4)
                "wd005" -> this.setBackgroundResource(R.drawable.bg_gradient_progress_dialog)
                "wd006" -> this.setBackgroundResource(R.drawable.bg_gradient_recycleview_1)
            }
        }
    }

    @BindingAdapter(
        value = ["android:setValue",],
        requireAll = false
    )
    @JvmStatic
    fun bindValue(view: TextView, value: String?) = view.run {
        // Null becomes empty text, so an earlier value is always overwritten.
        if (value != null) {
            text = value
        } else {
            text = ""
        }
    }
}
