/*
 * Defers a PollfishController.refresh on the owner, always passing true along with the stored
 * forceFlag.
 */
package app.survey

class RefreshAction(
    val owner: PollfishController,
    val forceFlag: Boolean
) : () -> Unit {
    override fun invoke() { PollfishController.refresh(owner, true, forceFlag) }
}
