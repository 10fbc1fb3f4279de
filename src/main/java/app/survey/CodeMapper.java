/*
 * Maps a 1-based category code to group 1 or 2 through a lookup table filled once by a static
 * initializer.
 */
package app.survey;

import kotlin.NoWhenBranchMatchedException;

import unnamed.EnumCodes;

public final class CodeMapper {
    public static final class Mapping {
        public static final int[] table;

        static {
            int[] values = new int[EnumCodes.values(6).length];
            values[0] = 1;
            values[2] = 2;
            values[4] = 3;
            values[1] = 4;
            values[3] = 5;
            values[5] = 6;
            table = values;
        }
    }

    /**
     * Odd codes 1, 3 and 5 give group 1 and even codes 2, 4 and 6 give group 2; for example,
     * category 4 reads table[3], which is 5, so it returns 2. Table slots past index 5 stay 0 and
     * fall to the default branch.
     */
    public static final int mapCategory(int category) {
        int[] table = Mapping.table;
        // 0 stands for a missing value
        if (category == 0) {
            throw new NullPointerException();
        }
        switch (table[category - 1]) {
            case 1:
            case 2:
            case 3:
                return 1;
            case 4:
            case 5:
            case 6:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
