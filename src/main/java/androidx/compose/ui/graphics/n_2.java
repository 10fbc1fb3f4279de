/*
 * Ends the async trace section that was begun with this same name and cookie.
 */
package androidx.compose.ui.graphics;

import android.os.Trace;

public final class n_2 {
    public static void b(final int cookie, final String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }
}
