/*
 * Creates a bitmap n wide and n2 high with the given config, alpha flag and color space, using the
 * API 26 overload with no display metrics.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class h0_2 {
    public static Bitmap a(final int n, final int n2, final Bitmap.Config bitmap$Config, final boolean b, final ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics)null, n, n2, bitmap$Config, b, colorSpace);
    }
}
