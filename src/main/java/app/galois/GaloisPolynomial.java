/*
 * Represents a polynomial over a field as an array indexed by power, and the field does all of the
 * element arithmetic. The array helpers add and multiplyByElement return new trimmed arrays.
 * multiply wraps that result in a new instance, while multiplySelf and addSelf replace this
 * instance's array. trim keeps the top stored coefficient nonzero and stores the zero polynomial
 * as [0].
 */
package app.galois;

/**
 * A polynomial over a {@link GaloisField}; coefficients[i] is the coefficient of x^i, trailing
 * zero coefficients are trimmed.
 */
public final class GaloisPolynomial {
  public final GaloisField field;
  /**
   * Not final: the self-updating methods swap in a new array rather than writing into the old one.
   */
  public int[] coefficients;

  public GaloisPolynomial(GaloisField field, int[] coefficients) {
    this.field = field;
    this.coefficients = trim(coefficients);
  }

  /** The monomial x^degree. */
  public GaloisPolynomial(GaloisField field, int degree) {
    this.field = field;
    // Example: degree 3 gives [0, 0, 0, 1].
    this.coefficients = new int[degree + 1];
    this.coefficients[degree] = 1;
  }

  public GaloisPolynomial(GaloisPolynomial other) {
    this.field = other.field;
    this.coefficients = other.coefficients.clone();
  }

  /** Degree of the coefficient array, -1 for the zero polynomial. */
  public static int degreeOf(int[] coefficients) {
    int degree = coefficients.length - 1;
    // An empty or all-zero array ends at -1.
    while (degree >= 0 && coefficients[degree] == 0)
      degree--;
    return degree;
  }

  public int getDegree() {
    return degreeOf(this.coefficients);
  }

  public int getCoefficient(int index) {
    if (index < 0 || index >= this.coefficients.length)
      return 0;
    return this.coefficients[index];
  }

  /** Coefficient-wise sum (XOR in characteristic two). */
  public int[] add(int[] a, int[] b) {
    // On a tie a is taken as the longer one; the shorter is added into a copy of the longer, so
    // neither input is changed.
    int[] longer = a.length >= b.length ? a : b;
    int[] shorter = a.length >= b.length ? b : a;
    int[] sum = longer.clone();
    for (int i = 0; i < shorter.length; i++)
      sum[i] = this.field.add(sum[i], shorter[i]);
    return trim(sum);
  }

  public int[] multiplyByElement(int[] coefficients, int element) {
    int degree = degreeOf(coefficients);
    if (degree == -1 || element == 0)
      return new int[1];
    int[] product = new int[degree + 1];
    for (int i = 0; i <= degree; i++)
      product[i] = this.field.multiply(coefficients[i], element);
    return trim(product);
  }

  public GaloisPolynomial multiply(int element) {
    return new GaloisPolynomial(this.field, multiplyByElement(this.coefficients, element));
  }

  public void multiplySelf(int element) {
    this.coefficients = multiplyByElement(this.coefficients, element);
  }

  public void addSelf(GaloisPolynomial other) {
    this.coefficients = add(this.coefficients, other.coefficients);
  }

  private static int[] trim(int[] coefficients) {
    int degree = degreeOf(coefficients);
    if (degree == -1)
      return new int[1];
    // Example: [1, 0, 2, 0] has degree 2 and is cut to [1, 0, 2]. An array that is already trimmed
    // is returned itself, so the constructor may share the caller's array.
    if (degree == coefficients.length - 1)
      return coefficients;
    int[] trimmed = new int[degree + 1];
    System.arraycopy(coefficients, 0, trimmed, 0, degree + 1);
    return trimmed;
  }
}
