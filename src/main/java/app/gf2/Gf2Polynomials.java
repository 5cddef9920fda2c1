/*
 * Checks an exponent list and wraps it, with the coefficient-2 xTerm, into a PolynomialImpl.
 */
package app.gf2;

import java.math.BigInteger;

public abstract class Gf2Polynomials {

    public static final ConstantTerm xTerm = new ConstantTerm(BigInteger.valueOf(2));


    public static final ConstantTerm xPlusOneTerm = new ConstantTerm(BigInteger.valueOf(3));

    public static PolynomialImpl fromExponents(int[] exponentArray) {
        // Index 0 must be 0 and each later exponent strictly larger; for example, {0, 1, 4} passes
        // while {0, 2, 2} and {1, 3} throw, and an empty array fails on index 0.
        if (exponentArray[0] != 0) {
            throw new IllegalArgumentException("Irreducible polynomials in GF(2) must have constant term");
        }
        for (int i = 1; i < exponentArray.length; i++) {
            if (exponentArray[i] <= exponentArray[i - 1]) {
                throw new IllegalArgumentException("Polynomial exponents must be monotonically increasing");
            }
        }
        return new PolynomialImpl(xTerm, new Exponents(exponentArray));
    }
}
