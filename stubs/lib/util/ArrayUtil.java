// Stand-in for the array helpers of the GF(2) math library that app.gf2 copies (not on the class
// path), under the name app.gf2.Exponents imports: a hash of an array's contents.
package util;

import java.util.Arrays;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** A hash of the array's contents, so equal arrays hash alike. */
    public static int arrayHashCode(int[] values) {
        return Arrays.hashCode(values);
    }
}
