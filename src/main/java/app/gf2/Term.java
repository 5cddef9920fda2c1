/*
 * Shared by constants and polynomials: each supplies a degree and a BigInteger coefficient.
 */
package app.gf2;

import java.math.BigInteger;

public interface Term {

    int degree();

    BigInteger coefficient();
}
