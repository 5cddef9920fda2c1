/*
 * Three orderings in one Comparator, selected by the kind number passed to the constructor. Kind 0
 * orders pairs by the gap between their two numbers, kind 1 orders Integers with -1 placed first,
 * and any other kind orders by the float field c.
 */
package sorting;

import java.util.Comparator;

import mi.w_2;

/**
 * A raw Comparator, so every branch casts its arguments, and a list holding the wrong element type
 * throws ClassCastException while sorting.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                fs.k_2 p1 = (fs.k_2) left;
                fs.k_2 p2 = (fs.k_2) right;
                // Compares the spans B minus A. For (A=2, B=5) against (A=1, B=3) the spans are 3
                // and 2, so the result is 1 and the first pair sorts after the second.
                return (((Number) p1.B).intValue() - ((Number) p1.A).intValue()) - (((Number) p2.B).intValue() - ((Number) p2.A).intValue());
            }
            case 1: {
                Integer leftValue = (Integer) left;
                Integer rightValue = (Integer) right;
                int[] table = ii.d_2.d;
                int first = leftValue;
                int result = -1;
                // -1 marks a missing value and sorts before every real one
                if (first == -1) {
                    if (rightValue.intValue() == -1) {
                        result = 0;
                    }
                } else {
                    // -1 against 4 gives -1, 4 against -1 gives 1, and 7 against 3 gives 4, so
                    // real values keep ascending order.
                    result = rightValue.intValue() == -1 ? 1 : leftValue.intValue() - rightValue.intValue();
                }
                return result;
            }
            default:
                // Float.compare gives a total order, so NaN sorts after every other value and 0.0
                // sorts after -0.0.
                return Float.compare(((w_2.a_2) left).c, ((w_2.a_2) right).c);
        }
    }
}
