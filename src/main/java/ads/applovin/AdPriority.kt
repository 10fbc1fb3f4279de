package ads.applovin

/**
 * The rank of a ready native ad; ads of a higher rank are handed out first.
 */
enum class AdPriority {
    MAX, HIGH, MEDIUM, LOW_MEDIUM, LOW
}
