/*
 * Static wrapper setting system-window insets on a WindowInsets.Builder, an Android API level 29
 * method.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class c0 {
    public static void b(final WindowInsets.Builder builder, final Insets systemInsets) {
        builder.setSystemWindowInsets(systemInsets);
    }
}
