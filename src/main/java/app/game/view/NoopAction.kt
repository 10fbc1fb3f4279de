package app.game.view

object NoopAction : () -> Unit {
    /**
     * Shared callback for places that need a () -> Unit but have nothing to do.
     */
    override fun invoke() {
        // Intentionally left blank.
    }
}
