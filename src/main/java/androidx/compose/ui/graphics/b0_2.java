/*
 * Static wrapper setting tappable-element insets on a WindowInsets.Builder, an Android API level
 * 29 method.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class b0_2 {
    public static void b(final WindowInsets.Builder builder, final Insets tappableInsets) {
        builder.setTappableElementInsets(tappableInsets);
    }
}
