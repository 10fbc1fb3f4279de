package com.velvera.cityrush

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): launches the app from its launcher against the game-server stand-in,
 * follows each screen the app opens, prints its activity and visible texts, and saves it as
 * target/screens/NN-Activity.png. Run by name only; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {
    @Test
    fun start() {
        val driver = AppDriver()
        try {
            var screen = driver.launch()
            var index = 1
            while (true) {
                val name = "%02d-%s".format(index, screen.javaClass.simpleName)
                driver.waitUntil(2_000) { false }
                println("== $name")
                driver.texts(screen).forEach { println("   $it") }
                println("   saved ${driver.screenshot(screen, name)}")
                screen = driver.nextScreen() ?: break
                index++
            }
            println("== the stand-in server received:")
            driver.server.requests().forEach { println("   $it") }
        } finally {
            driver.stop()
        }
    }
}
