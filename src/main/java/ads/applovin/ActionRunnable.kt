/*
 * Wraps a Kotlin lambda as a Runnable that invokes it on run.
 */
package ads.applovin

class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
