/*
 * Value object for the indicator widget's position and padding, with equality and hashing over
 * both fields.
 */
package app.survey;

/**
 * Widget position configuration.
 *
 * @param position where to show the indicator widget
 * @param padding padding of the indicator widget
 */
public final class IndicatorConfig {

    public final int position;
    public final int padding;

    public IndicatorConfig(int position, int padding) {
        this.position = position;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndicatorConfig)) {
            return false;
        }
        IndicatorConfig indicatorconfiguration = (IndicatorConfig) other;
        if (this.position != indicatorconfiguration.position) {
            return false;
        }
        return this.padding == indicatorconfiguration.padding;
    }

    @Override
    public final int hashCode() {
        // Hash is mapped position times 31 plus padding, e.g. mapped position 2 and padding 8 give
        // 70. Equal objects share a position, so they hash alike.
        int i = unnamed.PositionMapper.toInt(this.position);
        return Integer.hashCode(this.padding) + (i * 31);
    }

    @Override
    public final String toString() {
        // The text uses the label IndicatorConfiguration and passes position through
        // androidx.core.text.l_2.b rather than printing the raw int.
        return "IndicatorConfiguration(position="
                + androidx.core.text.l_2.b(this.position)
                + ", padding="
                + this.padding
                + ')';
    }
}
