package app.intro

import android.content.Context
import android.graphics.Typeface
import com.velvera.cityrush.model.GameIntro
import com.velvera.cityrush.utility.ViewUtils
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Shows GameIntro prompts one at a time, removing each from items when it completes.
 */
class IntroCarousel(builder: Builder) {

    val context: Context = builder.context
    val items: ArrayList<GameIntro> = builder.items

    var activeTooltip: MaterialTapTargetPrompt? = null
    // The body_bold / body_regular font files are not shipped: the system sans-serif stands in.
    val titleFont: Typeface? = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    val bodyFont: Typeface? = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

    fun showIntros(callBack: (Boolean) -> Unit) {
        if (items.isNotEmpty()) {
            // If firstOrNull yields null, callBack fires even though items still has entries.
            val introToShow = items.firstOrNull()
            if (introToShow != null) {

                val completionListener: (Boolean) -> Unit = {
                    items.remove(introToShow)
                    showIntros(callBack)
                    // Recursively calling this method
                }

                // The previous tooltip gets finish() before each intro and again when the list empties.
                activeTooltip?.finish()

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
            activeTooltip?.finish()
            callBack.invoke(true)
        }
    }

    class Builder internal constructor(internal val context: Context) {
        /**
         * This must be assigned before IntroCarousel is built, or reading it throws.
         */
        internal lateinit var items: ArrayList<GameIntro>
    }
}
