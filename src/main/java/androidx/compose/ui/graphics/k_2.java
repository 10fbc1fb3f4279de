/*
 * Sets the named trace counter to value; the arguments come in reverse order.
 */
package androidx.compose.ui.graphics;

import android.os.Trace;

public final class k_2 {
    public static void b(final long value, final String counterName) {
        Trace.setCounter(counterName, value);
    }
}
