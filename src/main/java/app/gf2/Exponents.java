/*
 * Wraps an int array of exponents, copied on construction so later changes to the caller's array
 * don't leak in; equality compares contents element by element.
 */
package app.gf2;

import java.util.Arrays;

import util.ArrayUtil;

public final class Exponents {
    public final int[] exponents;

    public Exponents(int[] exponentArray) {
        exponents = exponentArray.clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Exponents)) {
            return false;
        }
        Exponents other = (Exponents) o;
        return Arrays.equals(exponents, other.exponents);
    }

    @Override
    public final int hashCode() {return ArrayUtil.arrayHashCode(exponents);}
}
