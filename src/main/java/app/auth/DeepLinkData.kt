/*
 * Process-wide holder for the deep-link values that BranchLinkCallback fills in.
 */
package app.auth

object DeepLinkData {
    var referralId: String? = null
    var pairingId: String? = null
    var appName: String? = null
    var hasDeepLink: Boolean = false
}
