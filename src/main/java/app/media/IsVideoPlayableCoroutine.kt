/*
 * Checks that a video in the disk cache can be opened by MediaPlayer, by setting it as the data
 * source and preparing it synchronously. Any exception means not playable. The player is released
 * in every case, and a failure is logged and reported to the client error controller.
 */
package app.media

import android.media.MediaPlayer
import com.draratix.android.sdk.utility.DraraTixLog

internal class IsVideoPlayableCoroutine(
    private val videoCacheManager: VideoCacheManager,
    assetKey: String
) {

    private val assetKey: String

    init {
        this.assetKey = assetKey
    }

    internal suspend operator fun invoke(): Boolean {
        val filePath =
            videoCacheManager.assetManager.getFromDiskCache(videoCacheManager.context, assetKey)
        var player: MediaPlayer? = null
        return try {
            MediaPlayer().run {
                // The player is kept outside run so that finally can release it even when
                // setDataSource or prepare throws.
                player = this
                setDataSource(filePath)
                prepare()
                true
            }
        } catch (e: Exception) {
            false
        } finally {
            player?.release()
        }.also {
            if (!it) {
                val errorMessage = "Video NOT playable with asset key: $assetKey"
                DraraTixLog.e(errorMessage)
                videoCacheManager.clientErrorController.reportError(
                    3,
                    errorMessage,
                    4
                )
            }
        }
    }
}
