/*
 * Calls didCrash on a render-process-gone detail and drops the boolean it returns.
 */
package androidx.compose.ui.graphics;

import android.webkit.RenderProcessGoneDetail;

public final class k0_2
{
    public static void e(final RenderProcessGoneDetail renderProcessGoneDetail) {
        renderProcessGoneDetail.didCrash();
    }
}
