/*
 * Returns component 3 of the color, which is alpha for RGB color spaces.
 */
package androidx.compose.ui.graphics;

public final class s0_2 {
    public static float a(final android.graphics.Color color) {
        return color.getComponent(3);
    }
}
