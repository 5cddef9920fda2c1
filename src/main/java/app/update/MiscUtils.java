/*
 * Gathers unrelated static helpers: 128-bit modular arithmetic on four little-endian 32-bit words,
 * Compose padding and alignment helpers, bounds checks on pointer changes, lifecycle-owner tags on
 * the view tree, fragment result delivery, and small formatters. Addition, subtraction,
 * multiplication and repeated passes all end in reduce or incrementWords, which fold overflow back
 * in using 2^128 ≡ 2^97 + 1. The shared INSTANCE also implements two interfaces, one method of
 * which does nothing.
 */
package app.update;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.b0_2;
import androidx.compose.ui.platform.k1_2;
import androidx.compose.ui.platform.k1_2$a;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.k3_2;

import com.rensafen.tfc.R;

import h1.r_2;

import java.util.List;

import m1.g0_2;

import rj.h9_2;

import w.o0_2;
import w.p0_2;

import ui.font.c0_2;
import ui.font.v_2;
import ui.font.w_2;

import xj.s1_2;
import xj.u1_2;

import yv.d0_2;
import yv.f0_2;

public class MiscUtils implements s1_2, yv.b_2 {
    public static k3_2 cachedInstance;
    public static final int[] inverseWords = {-1, -1, -1, -5, 1, 0, -4, 3};
    // Modulus 2^128 - 2^97 - 1 as little-endian 32-bit words.
    public static final int[] modulusWords = {-1, -1, -1, -3};
    public static final int[] squareConstants = {1, 0, 0, 4, -2, -1, 3, -4};
    public static final MiscUtils INSTANCE = new MiscUtils();

    /**
     * Adds two elements word by word with a 64-bit carry. A carry out of word 3 is corrected by
     * incrementWords, which adds 2^97 + 1 and lets the 2^128 wrap drop. The same happens when z[3]
     * is at least 0xFFFFFFFC and G0(z, modulusWords) holds.
     */
    public static void addWords(int[] x, int[] y, int[] z) {
        long carry = 0;
        for (int i = 0; i < 4; i++) {
            long sum = ((x[i] & 4294967295L) + (4294967295L & y[i])) + carry;
            z[i] = (int) sum;
            carry = sum >>> 32;
        }
        if (carry != 0 || (z[3] >>> 1 >= 2147483646 && android.support.v4.media.b_2.G0(z, modulusWords))) {
            incrementWords(z);
        }
    }

    // Adds 2^97 + 1, which subtracts the modulus modulo 2^128.
    public static void incrementWords(int[] z) {
        long low = z[0] & 4294967295L;
        z[0] = (int) (low + 1);
        // The carry through words 1 and 2 is taken only when word 0 wraps, e.g. z[0] = 0xFFFFFFFF
        // becomes 0 with carry 1. The +2 on word 3 is the 2^97 term, which is 2 × 2^96.
        long carry = (low + 1) >> 32;
        if (carry != 0) {
            long sum1 = carry + (z[1] & 4294967295L);
            z[1] = (int) sum1;
            carry = sum1 >> 32;
            long sum2 = carry + (z[2] & 4294967295L);
            z[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        z[3] = (int) (carry + 2 + (z[3] & 4294967295L));
    }

    /**
     * Fills an 8-word scratch buffer through Z0 from x and y, then reduces it to four words in z.
     */
    public static void multiplyWords(int[] x, int[] y, int[] z) {
        int[] product = new int[8];
        android.support.v4.media.b_2.Z0(x, y, product);
        reduce(product, z);
    }

    /**
     * Runs the n1-and-reduce pass count times: the first pass reads x and later passes read z. A
     * count of 0 or below still runs one pass; count 3 runs three.
     */
    public static void powSquare(int count, int[] x, int[] z) {
        int[] product = new int[8];
        android.support.v4.media.b_2.n1(x, product);
        reduce(product, z);
        while (true) {
            count--;
            if (count <= 0) {
                return;
            }
            android.support.v4.media.b_2.n1(z, product);
            reduce(product, z);
        }
    }

    public static void squareWords(int[] x, int[] z) {
        int[] product = new int[8];
        android.support.v4.media.b_2.n1(x, product);
        reduce(product, z);
    }

    public static void subtractWords(int[] x, int[] y, int[] z) {
        // On a borrow, subtracts 2^97 + 1 to add the modulus back.
        if (android.support.v4.media.b_2.s1(x, y, z) != 0) {
            // z[0] minus 1 gives a borrow of -1 through the signed shift only when z[0] was 0.
            // That borrow ripples through words 1 and 2, and the -2 on word 3 is the 2^97 term.
            long low = (z[0] & 4294967295L) - 1L;
            z[0] = (int) low;
            long borrow = low >> 32;
            if (borrow != 0L) {
                long sum1 = borrow + (z[1] & 4294967295L);
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (z[2] & 4294967295L);
                z[2] = (int) sum2;
                borrow = sum2 >> 32;
            }
            z[3] = (int) ((4294967295L & z[3]) - 2L + borrow);
        }
    }

    /**
     * Returns the value stored for the line in node.V0().h() when the key is present; otherwise it
     * asks the child, with Integer.MIN_VALUE meaning no value. When the child has a position,
     * node.Z0 runs while child.Q and node.R are set. The child's X0 offset is then added: its high
     * 32 bits for ordinary lines, e2.g.b of it for k1.i_2 lines. Example: a high half of 10 and a
     * position of 5 give 15.
     */
    public static final int calculateAlignmentLine(g0_2 node, k1.a_2 alignmentLine) {
        g0_2 child = node.Q0();
        if (child == null) {
            throw new IllegalStateException(("Child of " + node + " cannot be null when calculating alignment line").toString());
        }
        if (!node.V0().h().containsKey(alignmentLine)) {
            int position = child.w(alignmentLine);
            if (position != Integer.MIN_VALUE) {
                // Both flags are set only around the Z0 call and cleared right after it.
                child.Q = true;
                node.R = true;
                node.Z0();
                child.Q = false;
                node.R = false;
                if (!(alignmentLine instanceof k1.i_2)) {
                    long offset = child.X0();
                    int i = e2.g.c;
                    return (int) (offset >> 32) + position;
                }
                return e2.g.b(child.X0()) + position;
            }
            return Integer.MIN_VALUE;
        }
        Integer num = (Integer) node.V0().h().get(alignmentLine);
        if (num != null) {
            return num.intValue();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * A factor of exactly 1 returns the modifier unchanged; any other factor is applied to both
     * axes through androidx.compose.ui.platform.v_2.z with a fixed flag argument.
     */
    public static final r0.h_2 applyScale(r0.h_2 modifier, float f) {
        rs.j_2.f("<this>", modifier);
        if (!(f == 1.0f)) {
            return androidx.compose.ui.platform.v_2.z(modifier, f, f, 0.0f, null, false, 65532);
        }
        return modifier;
    }

    /**
     * In left-to-right layouts the end side is paddingValues.b and the start side is
     * paddingValues.c. Right-to-left swaps them, so this method and calculateStartPadding always
     * return opposite values.
     */
    public static final float calculateEndPadding(p0_2 paddingValues, e2.j_2 layoutDirection) {
        rs.j_2.f("<this>", paddingValues);
        rs.j_2.f("layoutDirection", layoutDirection);
        return layoutDirection == e2.j_2.Ltr ? paddingValues.b(layoutDirection) : paddingValues.c(layoutDirection);
    }

    public static final float calculateStartPadding(p0_2 paddingValues, e2.j_2 layoutDirection) {
        rs.j_2.f("<this>", paddingValues);
        rs.j_2.f("layoutDirection", layoutDirection);
        return layoutDirection == e2.j_2.Ltr ? paddingValues.c(layoutDirection) : paddingValues.b(layoutDirection);
    }

    public static final void clearMeasureCache() {
        e2.k_2.b(0L);
    }

    public static c0_2 createWeightedModifier(int resourceId, w_2 fontWeight) {
        rs.j_2.f("weight", fontWeight);
        return new c0_2(resourceId, fontWeight, 0, new v_2(), 0);
    }

    /**
     * Puts the same value on all four sides of one o0_2, in the start, top, end, bottom order that
     * paddingSidesWithDefaults uses, and appends it with g0.
     */
    public static final r0.h_2 padding(r0.h_2 modifier, float all) {
        rs.j_2.f("$this$padding", modifier);
        k1_2$a defaults = k1_2.a_5;
        return modifier.g0(new o0_2(all, all, all, all));
    }

    /**
     * max is always 1, so the value is rounded half up to one decimal and the float branch is
     * taken. Example: 2.46 scales to 24.6 and truncates to 24; the fraction 0.6 is at least 0.5,
     * so the result is 25 and then "2.5". Truncation goes toward zero, so -2.46 becomes -24 with a
     * fraction of -0.6 and yields "-2.4".
     */
    public static final String formatRounded(float f) {
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0f, max);
        float scaled = f * pow;
        int i = (int) scaled;
        float f3 = (scaled - i >= 0.5f ? i + 1 : i) / pow;
        if (max > 0) {
            return String.valueOf(f3);
        }
        return String.valueOf((int) f3);
    }

    /**
     * Checks the view's own tag first, then climbs through parents while they are Views, returning
     * the first owner found or null at the top.
     */
    public static LifecycleOwner findViewTreeLifecycleOwner(View view) {
        LifecycleOwner owner = (LifecycleOwner) view.getTag(R.id.view_tree_lifecycle_owner);
        if (owner == null) {
            ViewParent parent = view.getParent();
            while (owner == null && (parent instanceof View)) {
                View ancestor = (View) parent;
                owner = (LifecycleOwner) ancestor.getTag(R.id.view_tree_lifecycle_owner);
                parent = ancestor.getParent();
            }
        }
        return owner;
    }

    /**
     * Stored under the same tag key that findViewTreeLifecycleOwner reads, so descendants find
     * this owner as they climb.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    /**
     * Unless ignoreConsumed is set, a change whose b() is true yields v0.c_2.b instead of the
     * difference computed from c and f.
     */
    public static final long getBoundsOffset(r_2 change, boolean ignoreConsumed) {
        long e = v0.c_2.e(change.c, change.f);
        if (!ignoreConsumed && change.b()) {
            int i = v0.c_2.e;
            return v0.c_2.b;
        }
        return e;
    }

    public static final boolean isEnteringOnly(r_2 change) {
        rs.j_2.f("<this>", change);
        return !change.g && change.d;
    }

    /**
     * Mirrors isEnteringOnly: true only when g is set and d is not.
     */
    public static final boolean isExitingOnly(r_2 change) {
        rs.j_2.f("<this>", change);
        return change.g && !change.d;
    }

    /**
     * Compares x with the high 32 bits of size and y with e2.i_2.b(size). Points exactly on an
     * edge count as inside, e.g. with a width of 100, x = 100 is inside and 100.5 is outside.
     */
    public static final boolean isOutOfBounds(r_2 change, long size) {
        rs.j_2.f("$this$isOutOfBounds", change);
        long position = change.c;
        float x = v0.c_2.c(position);
        float y = v0.c_2.d(position);
        return x < 0.0f || x > ((float) ((int) (size >> 32))) || y < 0.0f || y > ((float) e2.i_2.b(size));
    }

    /**
     * Only changes whose h equals 1 get the slop; all others use the plain check. The box grows on
     * each side by v0.f_2.d of the padding horizontally and v0.f_2.b vertically. Example: a width
     * of 100 and a horizontal slop of 8 accept x from -8 to 108.
     */
    public static final boolean isOutOfBoundsWithSlop(r_2 change, long size, long extendedTouchPadding) {
        rs.j_2.f("$this$isOutOfBounds", change);
        if (change.h != 1) {
            return isOutOfBounds(change, size);
        }
        long position = change.c;
        float x = v0.c_2.c(position);
        float y = v0.c_2.d(position);
        return x < (-v0.f_2.d(extendedTouchPadding)) || x > ((float) ((int) (size >> 32))) + v0.f_2.d(extendedTouchPadding) || y < (-v0.f_2.b(extendedTouchPadding)) || y > ((float) e2.i_2.b(size)) + v0.f_2.b(extendedTouchPadding);
    }

    /**
     * Horizontal is applied to start and end, vertical to top and bottom.
     */
    public static final r0.h_2 padding(r0.h_2 modifier, float horizontal, float vertical) {
        rs.j_2.f("$this$padding", modifier);
        k1_2$a defaults = k1_2.a_5;
        return modifier.g0(new o0_2(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Mask bit 0x1 zeroes horizontal and 0x2 zeroes vertical, so mask 3 gives no padding whatever
     * the arguments.
     */
    public static r0.h_2 paddingWithDefaults(r0.h_2 modifier, float horizontal, float vertical, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    /**
     * Mask bits 0x1, 0x2, 0x4 and 0x8 zero start, top, end and bottom in turn. Mask 5 keeps only
     * top and bottom.
     */
    public static r0.h_2 paddingSidesWithDefaults(r0.h_2 modifier, float start, float top, float end, float bottom, int mask) {
        float startValue = (mask & 1) != 0 ? 0 : start;
        float topValue = (mask & 2) != 0 ? 0 : top;
        float endValue = (mask & 4) != 0 ? 0 : end;
        float bottomValue = (mask & 8) != 0 ? 0 : bottom;
        rs.j_2.f("$this$padding", modifier);
        k1_2$a defaults = k1_2.a_5;
        return modifier.g0(new o0_2(startValue, topValue, endValue, bottomValue));
    }

    // Reduces an 8-word product, folding the high half back in via 2^128 = 2^97 + 1.
    public static void reduce(int[] xx, int[] z) {
        long x0 = xx[0] & 4294967295L;
        long x1 = xx[1] & 4294967295L;
        long x2 = xx[2] & 4294967295L;
        long x3 = xx[3] & 4294967295L;
        long x4 = xx[4] & 4294967295L;
        long x5 = xx[5] & 4294967295L;
        long x6 = xx[6] & 4294967295L;
        long x7 = xx[7] & 4294967295L;
        // Since 2^128 ≡ 2^97 + 1, each high word k adds itself to word k-4 and twice itself to
        // word k-1. t6, t5 and t4 build up those doubled chains, so each sum takes its low slot
        // and word 3 gets x7 plus twice t4.
        long t6 = x6 + (x7 << 1);
        long t5 = x5 + (t6 << 1);
        long t4 = x4 + (t5 << 1);
        long sum0 = x0 + t4;
        z[0] = (int) sum0;
        long sum1 = x1 + t5 + (sum0 >>> 32);
        z[1] = (int) sum1;
        long sum2 = x2 + t6 + (sum1 >>> 32);
        z[2] = (int) sum2;
        long sum3 = x3 + x7 + (t4 << 1) + (sum2 >>> 32);
        z[3] = (int) sum3;
        // Whatever overflows above word 3 in sum3 is folded in by the second reduce.
        reduce(z, (int) (sum3 >>> 32));
    }

    /**
     * Adds x·(2^97 + 1), which equals x·2^128, until nothing overflows word 3. Example: x = 1 adds
     * 1 to word 0 and 2 to word 3. A final incrementWords runs when z[3] is at least 0xFFFFFFFC
     * and G0(z, modulusWords) holds.
     */
    public static void reduce(int[] z, int x) {
        while (x != 0) {
            long value = x & 4294967295L;
            long sum0 = (z[0] & 4294967295L) + value;
            z[0] = (int) sum0;
            long carry = sum0 >> 32;
            if (carry != 0) {
                long sum1 = carry + (z[1] & 4294967295L);
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (z[2] & 4294967295L);
                z[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            long sum3 = (4294967295L & z[3]) + (value << 1) + carry;
            z[3] = (int) sum3;
            x = (int) (sum3 >> 32);
        }
        if ((z[3] >>> 1) < 2147483646 || !android.support.v4.media.b_2.G0(z, modulusWords)) {
            return;
        }
        incrementWords(z);
    }

    /**
     * Delivers at once to a listener registered under key in manager.l when
     * listener.A.b().c(STARTED) holds. Otherwise the bundle is put into manager.k under key for
     * later.
     */
    public static final void setFragmentResult(Bundle bundle, Fragment fragment, String key) {
        rs.j_2.f("<this>", fragment);
        FragmentManager manager = fragment.R6();
        FragmentManager.m_2 listener = manager.l.get(key);
        if (listener != null && listener.A.b().c(Lifecycle.State.STARTED)) {
            listener.b(bundle, key);
        } else {
            manager.k.put(key, bundle);
        }
        if (FragmentManager.K(2)) {
            Log.v("FragmentManager", "Setting fragment result with key " + key + " and result " + bundle);
        }
    }

    /**
     * x goes in the high 32 bits and y in the low 32 bits. Masking y keeps a negative y from
     * filling the high half with ones, e.g. (1, -1) packs to 0x1FFFFFFFF.
     */
    public static final long packOffset(int x, int y) {
        int i = e2.g.c;
        return (y & 4294967295L) | ((long) x << 32);
    }

    /**
     * Any value outside 0 to 2 shows as Invalid(value=n).
     */
    public static String loadingStrategyToString(int value) {
        return value == 0 ? "Blocking"
                : value == 1 ? "Optional" : value == 2 ? "Async" : "Invalid(value=" + value + ")";
    }

    /**
     * Creates a new z.a_2 for the view read through composer.k only when composer.I(view) is true
     * or composer.x() returned g0.g.a_2.a. The new value is passed to composer.p; otherwise the
     * stored one is reused. Each of the two w calls is matched by a later H call.
     */
    public static final z.a_2 rememberForCurrentView(g0.g composer) {
        composer.w(-1031410916);
        View view = (View) composer.k(b0_2.f_4);
        composer.w(1157296644);
        boolean changed = composer.I(view);
        Object remembered = composer.x();
        if (changed || remembered == g0.g.a_2.a) {
            remembered = new z.a_2(view);
            composer.p(remembered);
        }
        composer.H();
        z.a_2 result = (z.a_2) remembered;
        composer.H();
        return result;
    }

    @Override
    public Object a() {
        List list = u1_2.a;
        return h9_2.B.A.a().a();
    }

    /**
     * Accepts both arguments and has no effect.
     */
    @Override
    public void b(f0_2 first, d0_2 second) {}
}
