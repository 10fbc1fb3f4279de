/*
 * Appends the float and then the character, and returns the builder's whole content, not just the
 * appended part.
 */
package androidx.compose.ui.graphics;

public final class g1_2 {
    public static String a(final StringBuilder builder, final float value, final char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }
}
