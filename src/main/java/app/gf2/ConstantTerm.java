/*
 * A Term whose coefficient is a fixed BigInteger and whose degree is always 1; equality and
 * hashing depend only on that value.
 */
package app.gf2;

import java.math.BigInteger;

public final class ConstantTerm implements Term {
    public final BigInteger value;

    public ConstantTerm(BigInteger value) {
        this.value = value;
    }

    /**
     * Fixed at 1, so PolynomialImpl.degree reduces to its highest exponent.
     */
    @Override
    public final int degree() { return 1;}

    @Override
    public final BigInteger coefficient() {return value;}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConstantTerm)) {
            return false;
        }
        ConstantTerm other = (ConstantTerm) o;
        return this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {return value.hashCode();
    }
}
