/*
 * Result handler that discards any UserStatusResponse it is given.
 */
package app.ads

import users.UserStatusResponse

object IgnoreResultAction : (UserStatusResponse) -> Unit
{
    override fun invoke(it: UserStatusResponse)
    {
        // No-op
    }
}
