package ads.applovin

/**
 * Marks a pool that loads native ads and hands them to the screens that ask (NativeAdLoader).
 */
interface NativeAdSource
