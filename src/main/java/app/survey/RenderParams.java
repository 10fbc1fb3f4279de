/*
 * Immutable value holding rendering options: the release, reward and offerwall flags, position,
 * padding, the container flag and platform. equals compares all seven fields, hashCode folds the
 * same fields in the same order so equal objects hash alike, and toString prints position and
 * platform through name helpers instead of raw ints.
 */
package app.survey;

import app.auth.AuthHelper;
import platform.Platforms;
import support.Settings;
import unnamed.EnumUtils;

/**
 * Required rendering parameters.
 */
public final class RenderParams {

    public final boolean releaseMode;
    public final boolean offerwall;
    public final int padding;
    public final int platform;
    /**
     * Position and platform are plain int codes; hashCode and toString pass them through helper
     * conversions rather than using the raw value.
     */
    public final int position;
    public final boolean container;
    public final boolean rewardMode;

    /**
     * Full constructor.
     *
     * @param releaseMode whether to use release mode
     * @param rewardMode whether reward mode is enabled
     * @param publisher offerwall flag
     * @param padding layout padding (px)
     * @param platform platform identifier
     */
    public RenderParams(
            boolean releaseMode,
            boolean rewardMode,
            boolean publisher,
            int position,
            int padding,
            boolean container,
            int platform
    ) {
        this.releaseMode = releaseMode;
        this.rewardMode = rewardMode;
        // The publisher argument is stored as offerwall. Callers pass releaseMode, rewardMode,
        // offerwall, position, padding, container, platform in that order, which differs from the
        // order the fields are declared.
        this.offerwall = publisher;
        this.position = position;
        this.padding = padding;
        this.container = container;
        this.platform = platform;
    }

    /**
     * True for the same instance; null or another type fails the instanceof check; otherwise equal
     * only when every one of the seven fields matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RenderParams)) {
            return false;
        }

        RenderParams that = (RenderParams) other;

        if (releaseMode != that.releaseMode) {
            return false;
        }
        if (rewardMode != that.rewardMode) {
            return false;
        }
        if (offerwall != that.offerwall) {
            return false;
        }
        if (!(position == that.position)) {
            return false;
        }
        if (padding != that.padding) {
            return false;
        }
        if (container != that.container) {
            return false;
        }

        return platform == that.platform;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field. For example
        // releaseMode=true, rewardMode=false, offerwall=true gives 1, then 31, then 962 before
        // position is added; padding is folded in through AuthHelper.combineHash.
        int hash = releaseMode ? 1 : 0;

        hash = 31 * hash + (rewardMode ? 1 : 0);
        hash = 31 * hash + (offerwall ? 1 : 0);
        hash = EnumUtils.ordinal(position) + (31 * hash);
        hash = AuthHelper.combineHash(padding, 31 * hash);
        hash = (container ? 1 : 0) + (31 * hash);
        hash = EnumUtils.ordinal(platform) + (31 * hash);

        return hash;
    }

    @Override
    public String toString() {
        // Position and platform are printed as names through their conversion helpers, so the text
        // differs from the stored ints.
        return Settings.newStringBuilder("Params(releaseMode=")
                       .append(releaseMode)
                       .append(", rewardMode=")
                       .append(rewardMode)
                       .append(", offerwall=")
                       .append(offerwall)
                       .append(", position=")
                       .append(androidx.core.text.l_2.b(position))
                       .append(", padding=")
                       .append(padding)
                       .append(", container=")
                       .append(container)
                       .append(", platform=")
                       .append(Platforms.name(platform))
                       .append(')')
                       .toString();
    }

}
