/*
 * Completion callback used by flushRevenue; it ignores the upload response.
 */
package ads.applovin

internal val noOpCompletion: (ImpressionResponse) -> Unit = {}
