/*
 * Returns component 1 of the color, which is green for RGB color spaces.
 */
package androidx.compose.ui.graphics;

public final class v0_2 {
    public static float a(final android.graphics.Color color) {
        return color.getComponent(1);
    }
}
