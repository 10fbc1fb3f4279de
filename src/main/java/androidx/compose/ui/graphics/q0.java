/*
 * Starts the service as a foreground service through the Android API level 26 call.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;

public final class q0 {
    public static void d(final Context context, final Intent intent) {
        context.startForegroundService(intent);
    }
}
