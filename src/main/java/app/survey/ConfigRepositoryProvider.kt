/*
 * Builds a new ConfigRepository over ShareParametersBuilder's config store on every call.
 */
package app.survey

import core.ShareParametersBuilder

object ConfigRepositoryProvider : () -> ConfigRepository {
    override fun invoke() = ConfigRepository(ShareParametersBuilder.configStore)
}
