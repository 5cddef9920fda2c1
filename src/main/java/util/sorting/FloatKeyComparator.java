/*
 * Compares RankedItem objects by the float M0 when kind is 0, breaking ties with Intrinsics.h on
 * C0. Any other kind returns 0 for every pair.
 */
package util.sorting;

import java.util.Comparator;

import ii.IntTable;
import rs.Intrinsics;

public final class FloatKeyComparator implements Comparator {
    public final int kind;

    public FloatKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object t, Object t1) {
        switch (kind) {
            default:
                Integer i1 = (Integer) t;
                Integer i2 = (Integer) t1;
                int[] table = IntTable.d;
                return 0;
            case 0: {
                RankedItem r1 = (RankedItem) t;
                RankedItem r2 = (RankedItem) t1;
                float k1 = r1.M0, k2 = r2.M0;
                // The == test treats 0.0 and -0.0 as a tie, while two NaN keys skip it and
                // Float.compare returns 0 for them.
                return k1 == k2 ? Intrinsics.h(r1.C0, r2.C0) : Float.compare(k1, k2);
            }
        }
    }
}
