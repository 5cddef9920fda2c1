/*
 * Computes in GF(2^m) on int bit patterns. Addition is XOR; multiply is shift-and-add with
 * reduction; inverse raises a to 2^m - 2 by square-and-multiply. Inputs must already be below 2^m.
 */
package app.galois;

/**
 * The finite field GF(2^m): elements are the bit patterns of polynomials over GF(2) of degree
 * below m, reduced modulo an irreducible field polynomial of degree m.
 */
public final class GaloisField {
  private final int degree;
  private final int polynomial;

  /** polynomial holds the field polynomial's bits, including the x^degree bit. */
  public GaloisField(int degree, int polynomial) {
    // The upper bound keeps 1 << degree a positive int.
    if (degree < 1 || degree > 30)
      throw new IllegalArgumentException("Degree must be between 1 and 30: " + degree);
    // Degree m means bit m is the highest set bit, i.e. 31 - m leading zeros; for m = 8, 0x11B has
    // 23.
    if (Integer.numberOfLeadingZeros(polynomial) != 31 - degree)
      throw new IllegalArgumentException("Field polynomial must have degree " + degree);
    this.degree = degree;
    this.polynomial = polynomial;
  }

  public int getDegree() {
    return this.degree;
  }

  public int add(int a, int b) {
    return a ^ b;
  }

  /** Carry-less product, reduced modulo the field polynomial after each shift. */
  public int multiply(int a, int b) {
    int result = 0;
    int top = 1 << this.degree;
    while (b != 0) {
      if ((b & 1) != 0)
        result ^= a;
      b >>>= 1;
      a <<= 1;
      // A shift can reach bit m, and XOR with the polynomial clears it. For m = 3 and 0b1011, a =
      // 0b100 shifts to 0b1000, which reduces to 0b011.
      if ((a & top) != 0)
        a ^= this.polynomial;
    }
    return result;
  }

  /** a^(2^m - 2), which is a's inverse since every nonzero element has order dividing 2^m - 1. */
  public int inverse(int a) {
    if (a == 0)
      throw new ArithmeticException("Zero has no inverse");
    int result = 1;
    int base = a;
    // For m = 3, the exponent is 6, and a^6 = a^-1 because a^7 = 1.
    int exponent = (1 << this.degree) - 2;
    while (exponent != 0) {
      if ((exponent & 1) != 0)
        result = multiply(result, base);
      base = multiply(base, base);
      exponent >>>= 1;
    }
    return result;
  }
}
