/*
 * Gathers unrelated static helpers and three interface callbacks in one class with a shared
 * INSTANCE. One group walks a tree of k_2 nodes by the ordinal of each node's P state: it flattens
 * children, finds an active descendant or ancestor, and reads bounds. A second group builds and
 * inspects Kotlin function types, and marks a receiver with an annotation that receiverTypeOf and
 * parameterTypeProjections later test. A third does arithmetic modulo 2^521 - 1 on 17-word arrays;
 * multiplyField and squareAndReduce build 33-word products that reduceField folds back to 17
 * words. The rest covers ticker styling attributes, an executor, a settings-fetch callback and
 * JSON response parsing.
 */
package app.util4;

import android.text.TextUtils;
import android.util.Log;

import app.paging.a0_2;

import bu.p_2;

import co.n_2;

import com.rensafen.tfc.R;

import e0.s_2;

import et.j_2;

import gs.v_2;

import gu.d_2;

import h0.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jt.h_2;
import jt.i_2;

import ll.a2_2;

import lu.g;
import lu.w_2;

import util.sorting.d0_2;
import util.sorting.m_2;

import app.keyset.fd_2;
import app.keyset.rb_2;
import app.keyset.xd_2;

import ql.x_2;

import tu.r_2;

import u0.k_2;

import xu.g0_2;
import xu.q_2;
import xu.s0_2;
import xu.y_2;
import xu.z_2;

public class AppUtils
  implements x_2, bk.a_2, r_2
{
  public static final AppUtils INSTANCE = new AppUtils();
  public static AppUtils instance;
  // The modulus 2^521 - 1 as 17 little-endian limbs (16 full words plus 9 top bits).
  public static final int[] modulusLimbs = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 511 };
  /**
   * Attribute ids for reading ticker styling; the position of each id in this array is the index
   * its value has in the styled attributes read with it, so reordering entries changes which value
   * each index returns.
   */
  public static final int[] tickerTextAttrs;

  static
  {
    int[] attrs = new int[14];
    attrs[0] = android.R.attr.textAppearance;
    attrs[1] = android.R.attr.textSize;
    attrs[2] = android.R.attr.textStyle;
    attrs[3] = android.R.attr.textColor;
    attrs[4] = android.R.attr.gravity;
    attrs[5] = android.R.attr.text;
    attrs[6] = android.R.attr.shadowColor;
    attrs[7] = android.R.attr.shadowDx;
    attrs[8] = android.R.attr.shadowDy;
    attrs[9] = android.R.attr.shadowRadius;
    attrs[10] = R.attr.ticker_animateMeasurementChange;
    attrs[11] = R.attr.ticker_animationDuration;
    attrs[12] = R.attr.ticker_defaultCharacterList;
    attrs[13] = R.attr.ticker_defaultPreferredScrollingDirection;
    tickerTextAttrs = attrs;
  }

  public AppUtils()
  {
  }

  public AppUtils(int i)
  {
  }

  // Replaces every child whose state reports e() with that child's own flattened children.
  public static final e_2 flattenChildren(k_2 node)
  {
    e_2 children = node.G;
    int count = children.G;
    boolean hasNested = false;
    if (count > 0)
    {
      Object[] items = children.A;
      int index = 0;
      do
      {
        if (((k_2)items[index]).P.e())
        {
          hasNested = true;
          break;
        }
      } while (++index < count);
    }
    if (!hasNested)
      return node.G;
    // Only reached when at least one child needs expanding, so the common case returns the
    // existing collection without allocating.
    e_2 result = new e_2<>(new k_2[16]);
    e_2 current = node.G;
    int currentCount = current.G;
    if (currentCount > 0)
    {
      Object[] items = current.A;
      int index = 0;
      do
      {
        k_2 child = (k_2)items[index];
        if (!child.P.e())
        {
          result.c(child);
        }
        else
        {
          // The recursion expands nested entries at any depth, so the result holds only children
          // whose state does not report e().
          e_2 nested = flattenChildren(child);
          result.e(result.G, nested);
        }
      } while (++index < currentCount);
    }
    return result;
  }

  public static final g0_2 createFunctionType(j_2 builtIns, h_2 annotations, y_2 receiverType, ArrayList parameterTypes, y_2 returnType, boolean isSuspendFunction)
  {
    rs.j_2.f("annotations", annotations);
    int index = 0;
    // Capacity is the parameters, plus one for a receiver if present, plus one for the return
    // type, which is always last in the list.
    ArrayList arguments = new ArrayList<>(parameterTypes.size() + (receiverType != null ? 1 : 0) + 1);
    n_2.f(receiverType == null ? null : bv.c_2.i(receiverType), arguments);
    for (Object type : parameterTypes)
    {
      int next = index + 1;
      // The index only goes negative if the counter overflowed past Integer.MAX_VALUE; the helper
      // is then called and the method throws.
      if (index < 0)
      {
        s_2.j0();
        throw null;
      }
      arguments.add(bv.c_2.i((y_2)type));
      index = next;
    }
    arguments.add(bv.c_2.i(returnType));
    // The receiver counts as a parameter, so a receiver plus two parameters selects the
    // three-argument function class (Function3, or suspend arity 3).
    int parameterCount = parameterTypes.size();
    if (receiverType != null)
      parameterCount++;
    ht.e_2 functionClass;
    if (isSuspendFunction)
    {
      functionClass = builtIns.w(parameterCount);
    }
    else
    {
      d_2 packageName = et.n_2.a;
      functionClass = builtIns.k(rs.j_2.k("Function", parameterCount));
    }
    rs.j_2.e("if (isSuspendFunction) builtIns.getSuspendFunction(parameterCount) else builtIns.getFunction(parameterCount)", functionClass);
    // A receiver is recorded only as the annotation et.n_2.a_2.p on the type; receiverTypeOf and
    // parameterTypeProjections test that same annotation to know that the first argument is the
    // receiver.
    if (receiverType != null)
    {
      gu.b_2 annotationName = et.n_2.a_2.p;
      // The marker is added only when absent, so an existing annotation is never duplicated.
      if (!annotations.q0(annotationName))
      {
        ArrayList combined = v_2.Z0(annotations, new jt.j_2(builtIns, annotationName, gs.y_2.A));
        if (combined.isEmpty())
          annotations = h_2.a_2.a;
        else
          annotations = new i_2(combined);
      }
    }
    return z_2.d(annotations, functionClass, arguments);
  }

  /**
   * Reads the first value of the et.n_2.a_2.q annotation and turns it into a name, or returns null
   * when the annotation is missing, the value is not a w_2 string constant, or d_2.m rejects the
   * string.
   */
  public static final d_2 annotatedParameterName(y_2 type)
  {
    jt.c_2 annotation = type.getAnnotations().z(et.n_2.a_2.q);
    if (annotation == null)
      return null;
    Object value = v_2.e1(annotation.a().values());
    g stringValue;
    if (value instanceof w_2)
      stringValue = (w_2)value;
    else
      stringValue = null;
    String name;
    if (stringValue == null || (name = (String)stringValue.a) == null || !d_2.m(name))
      name = null;
    if (name == null)
      return null;
    return d_2.j(name);
  }

  /**
   * Resolves a node by its state ordinal: ordinals 0 and 2 return the node itself, 1 and 4 follow
   * the Q child down recursively (null once Q is null), and 3 and 5 return null. Any other ordinal
   * throws.
   */
  public static final k_2 findActiveNode(k_2 node)
  {
    rs.j_2.f("<this>", node);
    switch (node.P.ordinal())
    {
      case 0:
      case 2:
        return node;
      case 1:
      case 4:
        k_2 child = node.Q;
        if (child != null)
          return findActiveNode(child);
        return null;
      case 3:
      case 5:
        return null;
      default:
        throw new fs.i_2();
    }
  }

  /**
   * Climbs toward the root and returns the first node whose state ordinal is 1. Other known
   * ordinals move to the parent, and a node without a parent gives null even when its own ordinal
   * is 1.
   */
  public static final k_2 findActiveParent(k_2 node)
  {
    k_2 parent = node.B;
    if (parent == null)
      return null;
    int ordinal = node.P.ordinal();
    if (ordinal != 0)
    {
      if (ordinal == 1)
        return node;
      if (ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5)
        throw new fs.i_2();
    }
    return findActiveParent(parent);
  }

  /**
   * Returns bounds from the coordinator in Z, and falls back to the constant v0.d_2.e when there
   * is no coordinator or no bounds are computed.
   */
  public static final v0.d_2 boundsOf(k_2 node)
  {
    rs.j_2.f("<this>", node);
    d0_2 coordinator = node.Z;
    if (coordinator != null)
    {
      v0.d_2 bounds = a0_2.q(coordinator).e0(coordinator, false);
      if (bounds != null)
        return bounds;
    }
    return v0.d_2.e;
  }

  /**
   * Returns null unless the descriptor is an ht.e_2 that passes j_2.J and its qualified name meets
   * the f() and not-e() checks. The kind is then looked up from the short name and parent package,
   * and null is returned if no kind matches.
   */
  public static final ft.c_2 functionKindOf(ht.g descriptor)
  {
    ft.c_2 kind = null;
    if (!(descriptor instanceof ht.e_2))
      return null;
    if (!j_2.J(descriptor))
      return null;
    gu.c_2 fqName = nu.a_2.h(descriptor);
    if (fqName.f() && !fqName.e())
    {
      String shortName = fqName.h().e();
      rs.j_2.e("shortName().asString()", shortName);
      gu.b_2 packageName = fqName.i().e();
      rs.j_2.e("toSafe().parent()", packageName);
      ft.c_2.a_2.a_3 match = ft.c_2.a_2.a(shortName, packageName);
      if (match != null)
        kind = match.a;
    }
    return kind;
  }

  /**
   * The receiver is the first type argument, present only when the receiver annotation is on the
   * type; without it the result is null.
   */
  public static final y_2 receiverTypeOf(y_2 type)
  {
    rs.j_2.f("<this>", type);
    isFunctionType(type);
    return type.getAnnotations().z(et.n_2.a_2.p) != null ? v_2.K0(type.Q0()).c() : null;
  }

  /**
   * Drops the last argument, which is the return type, and also drops the first when it is an
   * annotated receiver. For example, receiver, two parameters and return give four arguments, and
   * sublist(1, 3) keeps the two parameters.
   */
  public static final List parameterTypeProjections(y_2 type)
  {
    rs.j_2.f("<this>", type);
    isFunctionType(type);
    List<s0_2> arguments = type.Q0();
    return arguments.subList(isFunctionType(type) && type.getAnnotations().z(et.n_2.a_2.p) != null ? 1 : 0, arguments.size() - 1);
  }

  /**
   * True only for the Function and SuspendFunction kinds; a type with no descriptor leaves result
   * null, which is not equal to TRUE, so it yields false.
   */
  public static final boolean isFunctionType(y_2 type)
  {
    rs.j_2.f("<this>", type);
    ht.g descriptor = type.R0().b();
    Boolean result;
    if (descriptor == null)
    {
      result = null;
    }
    else
    {
      ft.c_2 kind = functionKindOf(descriptor);
      result = kind == ft.c_2.Function || kind == ft.c_2.SuspendFunction;
    }
    return rs.j_2.a(result, Boolean.TRUE);
  }

  /**
   * Requires a coordinator whose S object has B0 set and also reports C(); a missing coordinator
   * or S gives false.
   */
  public static final boolean hasAttachedCoordinator(k_2 node)
  {
    rs.j_2.f("<this>", node);
    d0_2 coordinator = node.Z;
    m_2 layoutNode;
    if (coordinator != null && (layoutNode = coordinator.S) != null && layoutNode.B0)
    {
      m_2 attachedNode;
      if (coordinator != null && (attachedNode = coordinator.S) != null && attachedNode.C())
        return true;
    }
    return false;
  }

  /**
   * Only the SuspendFunction kind matches, so plain Function types and types without a descriptor
   * give false.
   */
  public static final boolean isSuspendFunctionType(y_2 type)
  {
    rs.j_2.f("<this>", type);
    ht.g descriptor = type.R0().b();
    return (descriptor == null ? null : functionKindOf(descriptor)) == ft.c_2.SuspendFunction;
  }

  /**
   * Adds the 16 low words and takes the carry, then adds both 9-bit top limbs. Because 2^521 is
   * congruent to 1 modulo 2^521 - 1, a total above 511, or equal to the modulus, is reduced by
   * adding one to the low words and keeping only 9 bits of the top limb.
   */
  public static void addField(int[] x, int[] y, int[] z)
  {
    int i = android.support.v4.media.b_2.Z(16, x, y, z) + x[16] + y[16];
    if ((i > 511) || ((i == 511) && (android.support.v4.media.b_2.x0(16, z, modulusLimbs)))) {
      // Addition binds tighter than the mask, so the carry from the increment is added before the
      // 0x1FF mask drops bit 521. For example, top 512 plus carry 0 masks to 0.
      i = i + android.support.v4.media.b_2.K0(z) & 0x1FF;
    }
    z[16] = i;
  }

  public static void normalizeField(int[] z)
  {
    int top = z[16];
    // Bits above the ninth in the top limb weigh 2^521, which is congruent to 1, so top >>> 9 is
    // added back into the low words. For example, top = 0x201 adds 1 to the low words and leaves 1
    // in the top limb.
    int i = android.support.v4.media.b_2.p0(16, top >>> 9, z) + (top & 0x1FF);
    if ((i > 511) || ((i == 511) && (android.support.v4.media.b_2.x0(16, z, modulusLimbs))))
      i = i + android.support.v4.media.b_2.K0(z) & 0x1FF;
    z[16] = i;
  }

  public static void multiplyField(int[] x, int[] y, int[] z)
  {
    // The full product of two 17-word values needs 33 words: 32 for the low 512 bits of each
    // multiplied together, plus a top word for the 9-bit limb terms.
    int[] product = new int[33];
    android.support.v4.media.b_2.b1(x, y, product);
    // The high eight words of y are cached as unsigned longs; the masks stop sign extension of
    // negative ints.
    long y0 = y[8] & 0xFFFFFFFFL;
    long y1 = y[9] & 0xFFFFFFFFL;
    long y2 = y[10] & 0xFFFFFFFFL;
    long y3 = y[11] & 0xFFFFFFFFL;
    long y4 = y[12] & 0xFFFFFFFFL;
    long y5 = y[13] & 0xFFFFFFFFL;
    long y6 = y[14] & 0xFFFFFFFFL;
    long y7 = y[15] & 0xFFFFFFFFL;
    long x0 = x[8] & 0xFFFFFFFFL;
    long carry = 0L;
    // The first row multiplies x[8] by each high word of y and fills product[16..24]; each step
    // carries the upper 32 bits of the previous sum into the next.
    long sum = x0 * y0 + 0L;
    product[16] = ((int)sum);
    sum = x0 * y1 + (sum >>> 32);
    product[17] = ((int)sum);
    sum = x0 * y2 + (sum >>> 32);
    product[18] = ((int)sum);
    sum = x0 * y3 + (sum >>> 32);
    product[19] = ((int)sum);
    sum = x0 * y4 + (sum >>> 32);
    product[20] = ((int)sum);
    sum = x0 * y5 + (sum >>> 32);
    product[21] = ((int)sum);
    sum = x0 * y6 + (sum >>> 32);
    product[22] = ((int)sum);
    sum = x0 * y7 + (sum >>> 32);
    product[23] = ((int)sum);
    product[24] = ((int)(sum >>> 32));
    int offset = 16;
    // Each later row adds x[row + 8] times the high half of y into the product one word further
    // along, completing the 8-by-8 high-half product in product[16..31].
    for (int row = 1; row < 8; row++)
    {
      offset++;
      long xi = x[row + 8] & 0xFFFFFFFFL;
      long rowSum = xi * y0 + (product[offset] & 0xFFFFFFFFL) + 0L;
      product[offset] = ((int)rowSum);
      rowSum = xi * y1 + (product[offset + 1] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 1] = ((int)rowSum);
      rowSum = xi * y2 + (product[offset + 2] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 2] = ((int)rowSum);
      rowSum = xi * y3 + (product[offset + 3] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 3] = ((int)rowSum);
      rowSum = xi * y4 + (product[offset + 4] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 4] = ((int)rowSum);
      rowSum = xi * y5 + (product[offset + 5] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 5] = ((int)rowSum);
      rowSum = xi * y6 + (product[offset + 6] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 6] = ((int)rowSum);
      rowSum = xi * y7 + (product[offset + 7] & 0xFFFFFFFFL) + (rowSum >>> 32);
      product[offset + 7] = ((int)rowSum);
      product[offset + 8] = ((int)(rowSum >>> 32));
    }
    int carryIn = android.support.v4.media.b_2.n0(product, product);
    int index = 0;
    // Words of the low and high half products are combined, Karatsuba-style, so that only one more
    // eight-word multiplication is needed for the middle terms.
    int top = android.support.v4.media.b_2.l0(24, product, 16, product, android.support.v4.media.b_2.l0(0, product, 8, product, 0) + carryIn) + carryIn;
    int[] xDiff = new int[8];
    int[] yDiff = new int[8];
    // Each half difference is stored as an absolute value; the product of the two differences is
    // negative exactly when the two helper results differ, which picks adding or subtracting the
    // middle product.
    boolean negative = android.support.v4.media.b_2.w0(x, x, xDiff) != android.support.v4.media.b_2.w0(y, y, yDiff);
    int[] middle = new int[16];
    android.support.v4.media.b_2.b1(xDiff, yDiff, middle);
    android.support.v4.media.b_2.o0(32, top + (negative ? android.support.v4.media.b_2.j0(16, middle, product, 8) : android.support.v4.media.b_2.y1(16, middle, product, 8)), 24, product);
    int xTop = x[16];
    int yTop = y[16];
    long xTopLong = xTop & 0xFFFFFFFFL;
    long yTopLong = yTop & 0xFFFFFFFFL;
    // Adds the top-limb cross terms x[i]*y[16] + y[i]*x[16] at word offset 16, which is bit 512,
    // the weight of the top limb.
    do
    {
      long term = (y[index] & 0xFFFFFFFFL) * xTopLong;
      long cross = (x[index] & 0xFFFFFFFFL) * yTopLong + term;
      long total = cross + (product[index + 16] & 0xFFFFFFFFL) + carry;
      product[index + 16] = ((int)total);
      carry = total >>> 32;
    } while (++index < 16);
    // The top limbs are at most 9 bits, so their product plus the final carry fits in the last
    // word.
    product[32] = (xTop * yTop + (int)carry);
    reduceField(product, z);
  }

  /**
   * Folds a 33-word product into 17 words. Bits from 521 upward are shifted down by 521 and added
   * to the low 521 bits, because 2^521 is congruent to 1 modulo 2^521 - 1.
   */
  public static void reduceField(int[] xx, int[] z)
  {
    int top = xx[32];
    int prev = top;
    int i = 16;
    while (--i >= 0)
    {
      int next = xx[16 + i];
      // In Java an int shift count of -9 acts as 23, so each output word takes the low 9 bits of
      // the higher word and the upper 23 bits of the current word, a 9-bit right shift across
      // words.
      z[i + 0] = prev << -9 | next >>> 9;
      prev = next;
    }
    // The low 9 bits of xx[16] (bits 512 to 520), the overflow of the top word above its ninth bit
    // and the carry from adding the low words form the new top limb before the final reduction.
    int k = (prev << -9 >>> 23) + (top >>> 9) + android.support.v4.media.b_2.i0(16, xx, z);
    if ((k > 511) || ((k == 511) && (android.support.v4.media.b_2.x0(16, z, modulusLimbs))))
      k = k + android.support.v4.media.b_2.K0(z) & 0x1FF;
    z[16] = k;
  }

  public static void squareAndReduce(int[] x, int[] z)
  {
    int[] product = new int[33];
    squareField(x, product);
    reduceField(product, z);
  }

  /**
   * Squares a 17-word value into 33 words with the same layout as multiplyField, but each cross
   * product is computed once and doubled.
   */
  public static void squareField(int[] x, int[] zz)
  {
    android.support.v4.media.b_2.p1(x, zz);
    long x0 = x[8] & 0xFFFFFFFFL;
    int pos = 16;
    int c = 0;
    int j = 7;
    // The squares of the high words are stored shifted right by one bit; the later left shift by
    // one restores them while doubling the cross products added in between.
    while (true)
    {
      int next = j - 1;
      long xj = x[j + 8] & 0xFFFFFFFFL;
      long p = xj * xj;
      pos--;
      zz[16 + pos] = c << 31 | (int)(p >>> 33);
      pos--;
      zz[16 + pos] = (int)(p >>> 1);
      c = (int)p;
      if (next <= 0)
        break;
      j = next;
    }
    long sq0 = x0 * x0;
    zz[16] = (int)sq0;
    long x1 = x[9] & 0xFFFFFFFFL;
    long zz18 = zz[18] & 0xFFFFFFFFL;
    // The shifted-out bit of the previous square (c << 31) is carried into the next cross-product
    // sum, so no low bit is lost before the final doubling.
    long t1 = x1 * x0 + (c << 31 & 0xFFFFFFFFL | sq0 >>> 33);
    int w1 = (int)t1;
    zz[17] = (int)(sq0 >>> 32) & 1 | w1 << 1;
    long x2 = x[10] & 0xFFFFFFFFL;
    int zz19 = zz[19];
    long zz20 = zz[20] & 0xFFFFFFFFL;
    long t2 = x2 * x0 + (zz18 + (t1 >>> 32));
    int w2 = (int)t2;
    zz[18] = w1 >>> 31 | w2 << 1;
    long acc1 = android.support.v4.media.a_2.e(x2, x1, t2 >>> 32, zz19 & 0xFFFFFFFFL);
    long sum1 = zz20 + (acc1 >>> 32);
    long x3 = x[11] & 0xFFFFFFFFL;
    long sum2 = (zz[21] & 0xFFFFFFFFL) + (sum1 >>> 32);
    long sum3 = (zz[22] & 0xFFFFFFFFL) + (sum2 >>> 32);
    long t3 = x3 * x0 + (acc1 & 0xFFFFFFFFL);
    int w3 = (int)t3;
    zz[19] = w2 >>> 31 | w3 << 1;
    long acc2 = android.support.v4.media.a_2.e(x3, x1, t3 >>> 32, sum1 & 0xFFFFFFFFL);
    long acc3 = android.support.v4.media.a_2.e(x3, x2, acc2 >>> 32, sum2 & 0xFFFFFFFFL);
    long sum4 = sum3 + (acc3 >>> 32);
    long x4 = x[12] & 0xFFFFFFFFL;
    long sum5 = (zz[23] & 0xFFFFFFFFL) + (sum4 >>> 32);
    long sum6 = (zz[24] & 0xFFFFFFFFL) + (sum5 >>> 32);
    long t4 = x4 * x0 + (acc2 & 0xFFFFFFFFL);
    int w4 = (int)t4;
    zz[20] = w3 >>> 31 | w4 << 1;
    long acc4 = android.support.v4.media.a_2.e(x4, x1, t4 >>> 32, acc3 & 0xFFFFFFFFL);
    long acc5 = android.support.v4.media.a_2.e(x4, x2, acc4 >>> 32, sum4 & 0xFFFFFFFFL);
    long acc6 = android.support.v4.media.a_2.e(x4, x3, acc5 >>> 32, sum5 & 0xFFFFFFFFL);
    long sum7 = sum6 + (acc6 >>> 32);
    long x5 = x[13] & 0xFFFFFFFFL;
    long sum8 = (zz[25] & 0xFFFFFFFFL) + (sum7 >>> 32);
    long sum9 = (zz[26] & 0xFFFFFFFFL) + (sum8 >>> 32);
    long t5 = x5 * x0 + (acc4 & 0xFFFFFFFFL);
    int w5 = (int)t5;
    zz[21] = w4 >>> 31 | w5 << 1;
    long acc7 = android.support.v4.media.a_2.e(x5, x1, t5 >>> 32, acc5 & 0xFFFFFFFFL);
    long acc8 = android.support.v4.media.a_2.e(x5, x2, acc7 >>> 32, acc6 & 0xFFFFFFFFL);
    long acc9 = android.support.v4.media.a_2.e(x5, x3, acc8 >>> 32, sum7 & 0xFFFFFFFFL);
    long acc10 = android.support.v4.media.a_2.e(x5, x4, acc9 >>> 32, sum8 & 0xFFFFFFFFL);
    long sum10 = sum9 + (acc10 >>> 32);
    long x6 = x[14] & 0xFFFFFFFFL;
    long sum11 = (zz[27] & 0xFFFFFFFFL) + (sum10 >>> 32);
    long sum12 = (zz[28] & 0xFFFFFFFFL) + (sum11 >>> 32);
    long t6 = x6 * x0 + (acc7 & 0xFFFFFFFFL);
    int w6 = (int)t6;
    zz[22] = w5 >>> 31 | w6 << 1;
    long acc11 = android.support.v4.media.a_2.e(x6, x1, t6 >>> 32, acc8 & 0xFFFFFFFFL);
    long acc12 = android.support.v4.media.a_2.e(x6, x2, acc11 >>> 32, acc9 & 0xFFFFFFFFL);
    long acc13 = android.support.v4.media.a_2.e(x6, x3, acc12 >>> 32, acc10 & 0xFFFFFFFFL);
    long acc14 = android.support.v4.media.a_2.e(x6, x4, acc13 >>> 32, sum10 & 0xFFFFFFFFL);
    long acc15 = android.support.v4.media.a_2.e(x6, x5, acc14 >>> 32, sum11 & 0xFFFFFFFFL);
    long sum13 = sum12 + (acc15 >>> 32);
    long x7 = x[15] & 0xFFFFFFFFL;
    long sum14 = (zz[29] & 0xFFFFFFFFL) + (sum13 >>> 32);
    int zz30 = zz[30];
    long t7 = x0 * x7 + (acc11 & 0xFFFFFFFFL);
    int w7 = (int)t7;
    zz[23] = w6 >>> 31 | w7 << 1;
    long acc16 = android.support.v4.media.a_2.e(x1, x7, t7 >>> 32, acc12 & 0xFFFFFFFFL);
    long acc17 = android.support.v4.media.a_2.e(x7, x2, acc16 >>> 32, acc13 & 0xFFFFFFFFL);
    long acc18 = android.support.v4.media.a_2.e(x7, x3, acc17 >>> 32, acc14 & 0xFFFFFFFFL);
    long acc19 = android.support.v4.media.a_2.e(x7, x4, acc18 >>> 32, acc15 & 0xFFFFFFFFL);
    long acc20 = android.support.v4.media.a_2.e(x7, x5, acc19 >>> 32, sum13 & 0xFFFFFFFFL);
    long acc21 = android.support.v4.media.a_2.e(x7, x6, acc20 >>> 32, sum14 & 0xFFFFFFFFL);
    long sum15 = (zz30 & 0xFFFFFFFFL) + (sum14 >>> 32) + (acc21 >>> 32);
    int w8 = (int)acc16;
    zz[24] = w7 >>> 31 | w8 << 1;
    int w9 = (int)acc17;
    zz[25] = w8 >>> 31 | w9 << 1;
    int w10 = (int)acc18;
    zz[26] = w9 >>> 31 | w10 << 1;
    int w11 = (int)acc19;
    zz[27] = w10 >>> 31 | w11 << 1;
    int w12 = (int)acc20;
    zz[28] = w11 >>> 31 | w12 << 1;
    int w13 = (int)acc21;
    zz[29] = w12 >>> 31 | w13 << 1;
    int w14 = (int)sum15;
    zz[30] = w13 >>> 31 | w14 << 1;
    // The last word is shifted left as well, receiving the remaining carry, which completes the
    // doubling across zz[17..31].
    zz[31] = w14 >>> 31 | zz[31] + (int)(sum15 >>> 32) << 1;
    int i1 = android.support.v4.media.b_2.n0(zz, zz);
    int i2 = android.support.v4.media.b_2.l0(24, zz, 16, zz, android.support.v4.media.b_2.l0(0, zz, 8, zz, 0) + i1) + i1;
    int[] diff = new int[8];
    android.support.v4.media.b_2.w0(x, x, diff);
    int[] diffSquare = new int[16];
    android.support.v4.media.b_2.p1(diff, diffSquare);
    // For a square the middle Karatsuba term has a single sign, so the squared difference is
    // always combined the same way with no sign test.
    android.support.v4.media.b_2.o0(32, android.support.v4.media.b_2.y1(16, diffSquare, zz, 8) + i2, 24, zz);
    int xTop = x[16];
    // Each cross term x[i]*x[16] appears twice in a square, so x[16] is doubled once here instead
    // of adding the term twice.
    long twiceTop = xTop << 1 & 0xFFFFFFFFL;
    long carry = 0L;
    int i3 = 0;
    do
    {
      long term = (x[0 + i3] & 0xFFFFFFFFL) * twiceTop;
      int index = i3 + 16;
      long total = term + (zz[index] & 0xFFFFFFFFL) + carry;
      zz[index] = ((int)total);
      carry = total >>> 32;
    } while (++i3 < 16);
    zz[32] = (xTop * xTop + (int)carry);
  }

  public static void subtractField(int[] x, int[] y, int[] z)
  {
    // Subtracts the 16 low words with borrow, then the top limbs; a negative result means x < y,
    // and the modulus is then added.
    int i = android.support.v4.media.b_2.r1(16, x, y, z) + x[16] - y[16];
    if (i < 0)
    {
      // Propagate the borrow through the low limbs; a full wrap borrows from the top limb.
      int adjust = 0;
      int k = 0;
      while (k < 16 && --z[k] == -1)
        k++;
      if (k >= 16)
        adjust = -1;
      // Adding 2^521 - 1 is the same as subtracting one from the low words and adding 2^521 to the
      // top limb, which the 0x1FF mask does. For example, i = -1 masks to 511.
      i = i + adjust & 0x1FF;
    }
    z[16] = i;
  }

  public static final int roundToInt(float paramFloat)
  {
    // Math.round returns 0 for NaN, which would hide the bad input, so NaN is rejected first;
    // infinities still clamp to the int range.
    if (Float.isNaN(paramFloat))
      throw new IllegalArgumentException("Cannot round NaN value.");
    return Math.round(paramFloat);
  }

  @Override
  public Object a_6()
  {
    // Each call creates a new single-thread executor with the a2_2.a thread factory; it is passed
    // to b1.c_2.m0 before being returned.
    ExecutorService executor = Executors.newSingleThreadExecutor(a2_2.a);
    b1.c_2.m0(executor);
    return executor;
  }

  @Override
  public y_2 b(p_2 proto, String flexibleId, g0_2 lowerBound, g0_2 upperBound)
  {
    rs.j_2.f("proto", proto);
    rs.j_2.f("flexibleId", flexibleId);
    rs.j_2.f("lowerBound", lowerBound);
    rs.j_2.f("upperBound", upperBound);
    // Only the platform-type id is accepted; any other id yields an error type whose message
    // includes the id and both bounds.
    if (!rs.j_2.a(flexibleId, "kotlin.jvm.PlatformType"))
    {
      StringBuilder message = new StringBuilder();
      message.append("Error java flexible type with id: ");
      message.append(flexibleId);
      message.append(". (");
      message.append(lowerBound);
      message.append("..");
      message.append(upperBound);
      message.append(')');
      return q_2.d(message.toString());
    }
    // The proto flag eu.a_2.g chooses the vt.i_2 flexible type instead of the default one built by
    // z_2.c.
    if (proto.g(eu.a_2.g))
      return new vt.i_2(lowerBound, upperBound);
    return z_2.c(lowerBound, upperBound);
  }

  @Override
  public Object m(bk.i_2 task)
  {
    // A failed task is only logged with its exception; the callback returns null either way, so
    // failure is not passed on.
    if (!task.m())
      Log.e("FirebaseCrashlytics", "Error fetching settings.", task.h());
    return null;
  }

  /**
   * Dispatches on the requested type: String returns the error message parsed from the JSON, Void
   * returns null, and any other type is built through its no-argument constructor and filled from
   * the JSON. Every failure surfaces as rb_2 carrying the cause.
   */
  public static Object parseJsonResponse(String json, Class responseType)
    throws rb_2
  {
    if (responseType == String.class)
      try
      {
        xd_2 errorResponse = new xd_2();
        errorResponse.a(json);
        // An empty or missing message is treated as a failure rather than returned as an empty
        // string.
        if (TextUtils.isEmpty(errorResponse.A))
        {
          StringBuilder message = new StringBuilder();
          message.append("No error message: ");
          message.append(json);
          throw new rb_2(message.toString());
        }
        String str = errorResponse.A;
        return str;
      }
      catch (Exception conversionException)
      {
        StringBuilder message = new StringBuilder();
        message.append("Json conversion failed! ");
        message.append(conversionException.getMessage());
        throw new rb_2(message.toString(), conversionException);
      }
    if (responseType != Void.class)
    {
      fd_2 response;
      try
      {
        // The type must have a public no-argument constructor and be an fd_2; a failed cast is
        // also caught below and reported as an instantiation failure.
        response = (fd_2)responseType.getConstructor(new Class[0]).newInstance(new Object[0]);
      }
      catch (Exception instantiationException)
      {
        StringBuilder message = new StringBuilder();
        message.append("Instantiation of JsonResponse failed! ");
        message.append(responseType);
        throw new rb_2(message.toString(), instantiationException);
      }
      try
      {
        response.c(json);
        return response;
      }
      catch (Exception conversionException)
      {
        StringBuilder message = new StringBuilder();
        message.append("Json conversion failed! ");
        message.append(conversionException.getMessage());
        throw new rb_2(message.toString(), conversionException);
      }
    }
    return null;
  }
}
