/*
 * Returns component 2 of the color, which is blue for RGB color spaces.
 */
package androidx.compose.ui.graphics;

public final class u0_2 {
    public static float a(final android.graphics.Color color) {
        return color.getComponent(2);
    }
}
