/*
 * Adds a preload player URL to an Ad that delegates everything else.
 */
package app.adcache

internal class PreloadedAd(
    base: StandardAd,
    val preloadPlayerUrl: String
) : Ad by base
