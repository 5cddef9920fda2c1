/*
 * Pairs a term with an Exponents list; degree, equality and hashing combine both, while the
 * coefficient comes from the term alone.
 */
package app.gf2;

import java.math.BigInteger;

public final class PolynomialImpl implements Polynomial {
    public final Term term;
    public final Exponents exponentList;

    public PolynomialImpl(ConstantTerm constantTerm, Exponents exponents) {
        term = constantTerm;
        exponentList = exponents;
    }

    @Override
    public final int degree() {
        // The last exponent is taken as the highest, relying on the increasing order checked in
        // Gf2Polynomials; for example, {0, 1, 4} with a ConstantTerm gives 1 * 4 = 4.
        return term.degree() * exponentList.exponents[exponentList.exponents.length - 1];
    }

    @Override
    public final BigInteger coefficient() {
        return term.coefficient();
    }

    @Override
    public final Exponents exponents() {
        return exponentList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolynomialImpl)) {
            return false;
        }
        PolynomialImpl other = (PolynomialImpl) o;
        return term.equals(other.term) && exponentList.equals(other.exponentList);
    }

    @Override
    public final int hashCode() {
        // Rotating the exponent hash by 16 bits before the XOR means equal term and exponent
        // hashes do not automatically cancel to zero.
        return term.hashCode() ^ Integer.rotateLeft(exponentList.hashCode(), 16);
    }
}
