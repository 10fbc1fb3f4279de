/*
 * Static table in which the entry at index i holds i + 1 for the six filled slots; its length
 * comes from EnumUtils.values(6).
 */
package app.survey;

import unnamed.EnumUtils;

public final class StatusCodes {

    public static final int[] codes;

    static {
        int[] values = new int[EnumUtils.values(6).length];
        values[0] = 1;
        values[1] = 2;
        values[2] = 3;
        values[3] = 4;
        values[4] = 5;
        values[5] = 6;
        codes = values;
    }
}
