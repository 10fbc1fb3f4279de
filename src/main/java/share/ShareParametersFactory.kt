/*
 * Implements j.a_2 with Bundles built from appCall.a() and content: a() via ShareBundles,
 * getParameters via ShareParametersBuilder.
 */
package share

import android.os.Bundle
import com.facebook.internal.j
import com.facebook.share.model.ShareContent
import app.network.ShareBundles
import sharing.ShareParametersBuilder

class ShareParametersFactory(appCall:com.facebook.internal.a_2,val content:ShareContent<*,*>) :j.a_2 {
    /**
     * Stores the constructor parameter as a read-only property, matching content.
     */
    val appCall = appCall

    override fun a(): Bundle {
        return  ShareBundles.create(appCall.a(), content, false)
    }

    override fun getParameters(): Bundle {
        return ShareParametersBuilder.create(appCall.a(), content, false)
    }
}
