/*
 * Supplies j.a_2 with two Bundles built from the same appCall.a() and content: getParameters via
 * ShareParametersBuilder, a() via ShareBundles, false to both, rebuilt on each call.
 */
package share

import android.os.Bundle
import com.facebook.internal.j
import com.facebook.share.model.ShareContent
import app.network.ShareBundles
import sharing.ShareParametersBuilder

class ShareLinkBundleFactory(val appCall: com.facebook.internal.a_2, val content:ShareContent<*,*>) :j.a_2 {
    override fun getParameters(): Bundle {
        return ShareParametersBuilder.create(appCall.a(), content, false)
    }

    override fun a(): Bundle {
        return  ShareBundles.create(appCall.a(), content, false)
    }

}
