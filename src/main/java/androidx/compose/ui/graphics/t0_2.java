/*
 * Returns component 0 of the color, which is red for RGB color spaces.
 */
package androidx.compose.ui.graphics;

public final class t0_2 {
    public static float a(final android.graphics.Color color) {
        return color.getComponent(0);
    }
}
