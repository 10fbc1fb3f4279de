/*
 * Begins an async trace section; the end call must pass the same name and cookie.
 */
package androidx.compose.ui.graphics;

import android.os.Trace;

public final class m {
    public static void b(final int cookie, final String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }
}
