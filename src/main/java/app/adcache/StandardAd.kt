/*
 * Holds each parsed Ad value exactly as given. Id and type are private and read only through getId
 * and getType; PreloadedAd and WebTrafficAd wrap an instance of this class.
 */
package app.adcache

internal class StandardAd(
    private val id: String,
    private val type: String,
    override val catalogFrameUrl: String,
    override val rewardToken: String?,
    override val showCloseButton: Boolean,
    override val offerInitiationTimeout: Int,
    override val allowedOrientation: Int,
    override val webviewTimeout: Int,
    override val cancellationDialog: CancellationDialog?,
    override val userAgent: String?
) : Ad {
    override fun getId(): String {
        return id
    }

    override fun getType(): String {
        return type
    }
}
