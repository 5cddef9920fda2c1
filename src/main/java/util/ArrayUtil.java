package util;

import java.util.Arrays;

/** Array helpers of the gf2 math. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** A hash of the array's contents, so equal arrays hash alike. */
    public static int arrayHashCode(int[] values) {
        return Arrays.hashCode(values);
    }
}
