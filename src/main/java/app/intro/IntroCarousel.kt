package app.intro

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.velvera.cityrush.R
import com.velvera.cityrush.model.GameIntro
import com.velvera.cityrush.utility.ViewUtils
import uc.v
import ud.h

/**
 * Shows GameIntro prompts one at a time, removing each from items when it completes.
 */
class IntroCarousel(builder: Builder) {

    val context: Context = builder.context
    val items: ArrayList<GameIntro> = builder.targetItems

    var activeTooltip: h? = null
    val titleFont: Typeface? = ResourcesCompat.getFont(context, R.font.body_bold)
    val bodyFont: Typeface? = ResourcesCompat.getFont(context, R.font.body_regular)

    fun showIntros(callBack: (Boolean) -> Unit) {
        if (items.isNotEmpty()) {
            // If v.B yields null, callBack fires even though items still has entries.
            val introToShow = v.B(items)
            if (introToShow != null) {

                val completionListener: (Boolean) -> Unit = {
                    items.remove(introToShow)
                    showIntros(callBack)
                    // Recursively calling this method
                }

                // The previous tooltip gets c() before each intro and again when the list empties.
                activeTooltip?.c()

                if (introToShow.introView != null) {
                    introToShow.introView?.let {
                        ViewUtils.show(it)
                    }
                    introToShow.introView?.post(ShowIntroTask(this, introToShow, completionListener))
                } else {
                    // A view-less intro is removed and skipped at once; consecutive ones recurse
                    // synchronously.
                    completionListener.invoke(true)
                }
            } else {
                callBack.invoke(true)
            }
        } else {
            activeTooltip?.c()
            callBack.invoke(true)
        }
    }

    class Builder internal constructor(internal val context: Context) {
        /**
         * This must be assigned before IntroCarousel is built, or reading it throws.
         */
        internal lateinit var targetItems: ArrayList<GameIntro>
    }
}
