/*
 * A Term that also exposes the exponent list it was built from.
 */
package app.gf2;

public interface Polynomial extends Term {
    Exponents exponents();
}
