package app.intro

import androidx.core.content.ContextCompat
import com.velvera.cityrush.model.GameIntro
import com.velvera.cityrush.ui.base.BaseActivity
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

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
        val builder = MaterialTapTargetPrompt.Builder(context as BaseActivity)

        val introView = gameIntro.introView
        builder.setTarget(introView)
        builder.setCaptureTouchEventOutsidePrompt(true)
        builder.setPrimaryText(gameIntro.title)
        builder.setSecondaryText(gameIntro.description)

        builder.setAutoDismiss(false)
        builder.setPrimaryTextTypeface(owner.titleFont)

        builder.setSecondaryTextTypeface(owner.bodyFont)

        builder.setFocalColour(ContextCompat.getColor(context, gameIntro.focalColour))

        builder.setMaxTextWidth(300.0f)
        builder.setFocalPadding(50.0f)
        builder.setBackgroundColour(ContextCompat.getColor(context, gameIntro.backgroundColour))

        // completionBlock is passed on here with gameIntro; run() never invokes it directly.
        builder.setPromptStateChangeListener(IntroPressListener(gameIntro, completionBlock))

        // A prompt is only built when it has a target and some text to show; show() reveals it
        // unless it is already revealing or revealed.
        val prompt: MaterialTapTargetPrompt? = builder.show()

        // This is assigned even when null, so an intro without a prompt clears the old reference.
        owner.activeTooltip = prompt
    }

    /**
     * A tap on the prompt, on its target or beside it, completes this intro.
     */
    class IntroPressListener(
        private val gameIntro: GameIntro,
        private val completionBlock: (Boolean) -> Unit
    ) : MaterialTapTargetPrompt.PromptStateChangeListener {
        override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED ||
                state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED
            ) {
                completionBlock(true)
            }
        }
    }
}
