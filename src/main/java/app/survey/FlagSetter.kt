package app.survey

import app.function.ClickHandler

// Sets the owner's flag when invoked.
class FlagSetter(
    @JvmField val owner: SurveyCoordinator
) : ClickHandler {
    /**
     * Repeated calls leave it true, and nothing here resets it.
     */
    override fun invoke(): Unit {
        owner.triggered = true
    }
}
