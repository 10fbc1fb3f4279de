/*
 * Creates a FileAssetStore from ContextHolder's context, throwing when that context is no longer
 * held.
 */
package app.survey

class OverlayViewProvider : () -> FileAssetStore {
    override fun invoke(): FileAssetStore = ContextHolder.contextRef.get()?.let {
        FileAssetStore(it)
    } ?: throw Exception()
}
