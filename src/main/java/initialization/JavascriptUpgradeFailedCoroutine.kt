/*
 * Tells the JavaScript controller that an upgrade failed, using the HYPRInitializationController
 * constant created by initialize's script.
 */
package initialization

internal class JavascriptUpgradeFailedCoroutine(private val controller: InitializationController, private val errorMessage: String) {
    suspend operator fun invoke() {
        controller.jsEngine.evaluate(
            """
          HYPRInitializationController.javascriptUpgradeFailed('$errorMessage');
          """.trimIndent())
    }
}
