/*
 * Exposes an AdModule as AdComponents by forwarding every AdComponents member to the given
 * delegate.
 */
package app.ads.jobs

import app.core.AdComponents
import app.draratix.core.AdModule

class DelegatingAdComponents(delegate: AdModule) : AdComponents by delegate
