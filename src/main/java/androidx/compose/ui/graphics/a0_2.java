/*
 * Static wrapper marking a notification action as contextual, an Android API level 29 builder
 * method.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;

public final class a0_2 {
    public static void b(final Notification.Action.Builder actionBuilder, final boolean contextual) {
        actionBuilder.setContextual(contextual);
    }
}
