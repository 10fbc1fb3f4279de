/*
 * Pairs an OverlayConfig with a DeviceInfo as one value.
 */
package app.survey

data class PollfishOverlayParams(
    val pollfishConfiguration: OverlayConfig,
    val deviceInfo: DeviceInfo
)
