package app.touch

/**
 * Runs a task posted for a touch-driven update; kind tells the caller's step (2: a native ad
 * delivery).
 */
class TouchRunnable(private val task: Runnable, val kind: Int) : Runnable {
    override fun run() {
        task.run()
    }
}
