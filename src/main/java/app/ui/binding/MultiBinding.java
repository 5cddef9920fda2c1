/*
 * Stores four untyped slots whose meaning depends on kind, so each method reads them only as its
 * own kind's constructor stored them. The general constructor and bind give view bindings with a
 * ConstraintLayout root. Kind 7 builds a squaring matrix for a polynomial over a GaloisField, plus
 * its inverse. Kind 4 writes the Map from an any-getter during serialization. Kind 5 records a
 * Throwable's message, class name, trimmed stack trace and cause as a chain. getRoot suits only
 * the view kinds, and writeAnyGetter only kind 4.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import app.crash.ThrowableSerializer;
import app.galois.GaloisField;
import app.galois.GaloisPolynomial;
import app.introspect.AnyGetterDescriptor;
import app.json.JsonGenerator;
import app.maps.MapWriter;
import app.serializer.JsonWriter;
import app.serializer.ResponseContext;
import app.serializer.ValueWriter;
import androidx.viewbinding.ViewBindings;

import java.util.Map;

public final class MultiBinding {
  public final int kind;
  public Object root;
  public Object second;
  public Object third;
  public Object fourth;

  public MultiBinding(ViewGroup root, Object second, Object third, View fourth, int kind) {
    this.kind = kind;
    this.root = root;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Row i of third is x^(2i) reduced modulo the polynomial, and fourth ends up holding the inverse
   * of that matrix. Example: degree 4 gives the rows x^0 and x^2 as they are, and x^4 and x^6
   * after reduction.
   */
  public MultiBinding(GaloisField field, GaloisPolynomial polynomial) {
    this.kind = 7;
    this.root = field;
    this.second = polynomial;
    int degree = polynomial.getDegree();
    this.third = new GaloisPolynomial[degree];
    int i;
    // For i below degree/2 the exponent 2i is already less than the degree, so x^(2i) needs no
    // reduction.
    for (i = 0; i < (degree >> 1); i++) {
      int exponent = i << 1;
      int[] monomial = new int[exponent + 1];
      monomial[exponent] = 1;
      ((GaloisPolynomial[])this.third)[i] = new GaloisPolynomial((GaloisField)this.root, monomial);
    } 
    // higher squares x^(2i) are reduced modulo the polynomial
    for (i = degree >> 1; i < degree; i++) {
      int exponent = i << 1;
      int[] monomial = new int[exponent + 1];
      monomial[exponent] = 1;
      GaloisPolynomial square = new GaloisPolynomial((GaloisField)this.root, monomial);
      GaloisPolynomial[] squares = (GaloisPolynomial[])this.third;
      GaloisPolynomial modulus = (GaloisPolynomial)this.second;
      int[] dividend = square.coefficients;
      int[] divisor = modulus.coefficients;
      int modulusDegree = GaloisPolynomial.degreeOf(divisor);
      int[] reduced;
      // A zero modulus has degree -1 and leads to the ArithmeticException below.
      if (modulusDegree != -1) {
        int[] remainder = new int[dividend.length];
        int leadIndex = GaloisPolynomial.degreeOf(divisor);
        int lead;
        if (leadIndex == -1) {
          lead = 0;
        } else {
          lead = divisor[leadIndex];
        } 
        // The inverse of the modulus's leading coefficient, used to scale each cancelling step.
        int leadInverse = square.field.inverse(lead);
        System.arraycopy(dividend, 0, remainder, 0, remainder.length);
        // Long division: each pass scales the modulus by top times leadInverse, shifts it by the
        // degree gap and adds it to the remainder to remove the top term. This repeats until the
        // remainder's degree is below the modulus degree.
        while (modulusDegree <= GaloisPolynomial.degreeOf(remainder)) {
          GaloisField squareField = square.field;
          int topIndex = GaloisPolynomial.degreeOf(remainder);
          int top;
          if (topIndex == -1) {
            top = 0;
          } else {
            top = remainder[topIndex];
          } 
          int factor = squareField.multiply(top, leadInverse);
          int shift = GaloisPolynomial.degreeOf(remainder) - modulusDegree;
          int divisorDegree = GaloisPolynomial.degreeOf(divisor);
          int[] shifted;
          if (divisorDegree == -1) {
            shifted = new int[1];
          } else {
            shifted = new int[divisorDegree + shift + 1];
            System.arraycopy(divisor, 0, shifted, shift, divisorDegree + 1);
          } 
          remainder = square.add(square.multiplyByElement(shifted, factor), remainder);
        } 
        reduced = remainder;
      } else {
        throw new ArithmeticException("Division by zero");
      } 
      squares[i] = new GaloisPolynomial(square.field, reduced);
    } 
    int size = ((GaloisPolynomial)this.second).getDegree();
    GaloisPolynomial[] rows = new GaloisPolynomial[size];
    int row = size;
    while (--row >= 0)
      rows[row] = new GaloisPolynomial(((GaloisPolynomial[])this.third)[row]); 
    this.fourth = new GaloisPolynomial[size];
    i = size;
    while (--i >= 0)
      ((GaloisPolynomial[])this.fourth)[i] = new GaloisPolynomial((GaloisField)this.root, i); 
    // Gauss-Jordan elimination: the identity rows in fourth become the inverse of the squaring matrix
    for (i = 0; i < size; i++) {
      // A zero pivot is replaced by the first later row that has a nonzero entry in column i. The
      // same swap is applied to fourth so the two arrays stay in step.
      if (rows[i].getCoefficient(i) == 0) {
        boolean swapped = false;
        for (int other = i + 1; other < size; other++) {
          if (rows[other].getCoefficient(i) != 0) {
            GaloisPolynomial swap = rows[i];
            rows[i] = rows[other];
            rows[other] = swap;
            swap = ((GaloisPolynomial[])this.fourth)[i];
            ((GaloisPolynomial[])this.fourth)[i] = ((GaloisPolynomial[])this.fourth)[other];
            ((GaloisPolynomial[])this.fourth)[other] = swap;
            swapped = true;
            // Setting other to size ends the search after the first swap.
            other = size;
          } 
        } 
        if (!swapped)
          throw new ArithmeticException("Squaring matrix is not invertible."); 
      } 
      int j = rows[i].getCoefficient(i);
      j = ((GaloisField)this.root).inverse(j);
      // Multiplying by the inverse makes the pivot 1, and fourth is scaled the same way.
      rows[i].multiplySelf(j);
      ((GaloisPolynomial[])this.fourth)[i].multiplySelf(j);
      // Each other row with a nonzero entry in column i gets the pivot row scaled by that entry,
      // which is the step meant to clear the column. fourth gets the matching update.
      for (j = 0; j < size; j++) {
        if (j != i) {
          int coefficient = rows[j].getCoefficient(i);
          if (coefficient != 0) {
            GaloisPolynomial scaledRow = rows[i].multiply(coefficient);
            GaloisPolynomial scaledInverse = ((GaloisPolynomial[])this.fourth)[i].multiply(coefficient);
            rows[j].addSelf(scaledRow);
            ((GaloisPolynomial[])this.fourth)[j].addSelf(scaledInverse);
          } 
        } 
      } 
    } 
  }

  public MultiBinding(ResponseContext.Builder property, AnyGetterDescriptor accessor, ValueWriter serializer) {
    this.kind = 4;
    this.second = accessor;
    this.root = property;
    this.third = serializer;
    // For any other serializer fourth stays null, so writeAnyGetter falls back to the general
    // serializer held in third.
    if (serializer instanceof MapWriter)
      this.fourth = (MapWriter)serializer; 
  }

  public MultiBinding(Throwable throwable, ThrowableSerializer serializer) {
    this.kind = 5;
    // The localized message may be null, and root keeps it as it is.
    this.root = throwable.getLocalizedMessage();
    this.second = throwable.getClass().getName();
    this.third = serializer.trimStackTrace(throwable.getStackTrace());
    Throwable cause = throwable.getCause();
    MultiBinding causeBinding = null;
    // Recurses down the cause chain, so fourth links to the cause's binding and is null at the end
    // of the chain.
    if (cause != null)
      causeBinding = new MultiBinding(cause, serializer); 
    this.fourth = causeBinding;
  }

  public final ConstraintLayout getRoot() {
    // Every kind casts root to ConstraintLayout. That throws ClassCastException for the non-view
    // kinds whose root holds a field, a property builder or a non-null message.
    switch (this.kind) {
      default:
        return (ConstraintLayout)this.root;
      case 2:
      
      case 0:
        break;
    } 
    return (ConstraintLayout)this.root;
  }

  public final void writeAnyGetter(JsonGenerator generator, JsonWriter writer, Object bean) {
    Object value = ((AnyGetterDescriptor)this.second).getValue(bean);
    // A null value writes nothing.
    if (value == null)
      return; 
    if (!(value instanceof java.util.Map)) {
      // A value that is not a Map is reported with the owning type and the getter's name, and the
      // method then throws instead of writing.
      writer.reportProblem(((ResponseContext)this.root).getType(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", new Object[] { ((AnyGetterDescriptor)this.second)
            .getName(), value.getClass().getName() })); 
      throw null;
    } 
    MapWriter mapWriter = (MapWriter)this.fourth;
    // A MapWriter writes the map's entries itself; otherwise the whole value goes to the
    // serializer held in third.
    if (mapWriter != null) {
      mapWriter.writeEntries((Map)value, generator, writer);
    } else {
      ((ValueWriter)this.third).write(generator, writer, value);
    } 
  }

  public static MultiBinding bind(View rootView) {
    // id tracks the view being checked at each step, so the exception names the first one missing
    // among image, text_title and text_value.
    int id = R.id.image;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.image);
    if (imageView != null) {
      id = R.id.text_title;
      TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (titleView != null) {
        id = R.id.text_value;
        TextView valueView = (TextView)ViewBindings.findChildViewById(rootView, R.id.text_value);
        if (valueView != null)
          return new MultiBinding((ConstraintLayout)rootView, imageView, titleView, valueView); 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Slot order: title goes into fourth and value into third, the reverse of the general
   * constructor's third and fourth argument order.
   */
  public MultiBinding(ConstraintLayout root, ImageView image, TextView title, TextView value) {
    this.kind = 1;
    this.root = root;
    this.second = image;
    this.fourth = title;
    this.third = value;
  }
}
