package ads.applovin

internal class SafeInvokeAction(private val task: Runnable) :
    () -> Unit {
    /**
     * Any Throwable from the task, including errors, is dropped, and the caller sees nothing.
     */
    override fun invoke() {
        try {
            task.run()
        } catch (ignored: Throwable) {
            // Failures of the task are deliberately swallowed
        }
    }
}
