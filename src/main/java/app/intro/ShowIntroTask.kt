package app.intro

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.applovin.exoplayer2.a.n_2
import com.velvera.cityrush.model.GameIntro
import com.velvera.cityrush.ui.base.BaseActivity
import ud.h

/**
 * Posted to the intro view by IntroCarousel; builds and reveals one prompt for gameIntro.
 */
class ShowIntroTask(
    private val owner: IntroCarousel,
    private val gameIntro: GameIntro,
    private val completionBlock: (Boolean) -> Unit
) : Runnable {

    override fun run() {
        val context = owner.context
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        val builder = h.d_2(context as BaseActivity)

        val introView = gameIntro.introView
        builder.c = introView
        // This flag is true only with a non-null introView, and it gates prompt creation below.
        builder.b = introView != null
        builder.s = true
        builder.d = gameIntro.title
        builder.e = gameIntro.description

        builder.u = false
        builder.x = owner.titleFont
        builder.A = 0

        builder.y = owner.bodyFont
        builder.B = 0

        builder.i = ContextCompat.getColor(context, gameIntro.focalColour)

        builder.j = 300.0f
        builder.o = 50.0f
        builder.h = ContextCompat.getColor(context, gameIntro.backgroundColour)

        // completionBlock is passed on here with gameIntro; run() never invokes it directly.
        builder.r = n_2(gameIntro, completionBlock)

        // A prompt is only built when it has a target and some text to show
        val prompt: h? = if (builder.b && (builder.d != null || builder.e != null)) {
            val created = h(builder)
            if (builder.p == null) {
                builder.p = AccelerateDecelerateInterpolator()
            }
            val backgroundColour = builder.h
            val background = builder.H
            val backgroundPaint = background.f
            backgroundPaint.color = backgroundColour
            // The alpha is kept in its own field and reapplied, e.g. 0x80FFFFFF gives 128.
            background.g = Color.alpha(backgroundColour)
            backgroundPaint.alpha = background.g
            val focalColour = builder.i
            val focal = builder.I
            val focalPaint = focal.c
            focalPaint.color = focalColour
            focal.h = Color.alpha(focalColour)
            focalPaint.alpha = focal.h
            focal.b = 150
            focal.a = builder.D
            focal.f = builder.j
            created
        } else {
            null
        }

        if (prompt != null) {
            val state = prompt.f
            // Reveal the prompt unless it is already revealing or revealed
            if (!(state == 1 || state == 2)) {
                val promptView = prompt.a
                val parent = (promptView.h.a as ud.a_2).a()
                if (prompt.f() || parent.findViewById<View>(2131362538) != null) {
                    prompt.b(prompt.f)
                }
                parent.addView(promptView)
                // parent is non-null only because promptView was added just above; keep this
                // order.
                val observer = (promptView.parent as ViewGroup).viewTreeObserver
                if (observer.isAlive) {
                    observer.addOnGlobalLayoutListener(prompt.i_3)
                }
                prompt.g(1)
                prompt.h()
                prompt.i(0.0f, 0.0f)
                prompt.a()
                prompt.b = ValueAnimator.ofFloat(0.0f, 1.0f)
                prompt.b.interpolator = promptView.h.p
                // The reveal animates from 0 to 1 over 225 ms.
                prompt.b.duration = 225L
                prompt.b.addUpdateListener(ud.b(prompt))
                prompt.b.addListener(ud.i(prompt))
                prompt.b.start()
            }
        }

        // This is assigned even when null, so an intro without a prompt clears the old reference.
        owner.activeTooltip = prompt
    }
}
