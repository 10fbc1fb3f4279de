/*
 * Asks the activity-scoped AttributesViewModel to mark the current user as real, using
 * AdsBootstrap.userId and the given package name. It observes the reply with the activity as owner
 * and discards the result through IgnoreResultAction.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.velvera.cityrush.utility.AppUtils
import com.fenrinix.data.attributes.viewModel.AttributesViewModel

class MarkUserRealAction(
    private val activity: FragmentActivity,
    private val packageName: String
) : () -> Unit
{
    override fun invoke()
    {
        // ViewModelProviders.of(activity) returns the same instance for the same activity, so
        // state is shared with other callers.
        ViewModelProviders
            .of(activity)
            .get(AttributesViewModel::class.java)
            .markUserAsReal(
                packageName,
                AdsBootstrap.userId
            )
            .observe(
                activity,
                AppUtils.createRequest(
                    IgnoreResultAction,
                    30
                )
            )
    }
}
