/*
 * Static wrappers for two Android API level 29 builder methods. One toggles system-generated
 * contextual actions on a notification, and the other sets stable insets on window insets.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class d0_2 {
    public static void b(final Notification.Builder builder, final boolean allowSystemCta) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemCta);
    }

    public static void c(final WindowInsets.Builder builder, final Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
}
