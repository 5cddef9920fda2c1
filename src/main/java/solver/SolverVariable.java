/*
 * Variable in a linear constraint solver that tracks the ArrayRows referencing it. Rows join
 * through addRow and leave through removeRow. setConstantValue and updateReferences push a change
 * into every registered row and then empty the list. reset returns the object to a blank state so
 * it can be reused.
 */
package solver;

import androidx.activity.p_2;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    /**
     * Ordering key read by compareTo; reset puts it back to -1.
     */
    public int sortKey = -1;
    public int pivotIndex = -1;

    public float[] coefficients = new float[9];

    public float[] tempCoefficients = new float[9];

    public ArrayRow[] rows = new ArrayRow[16];

    public int rowCount = 0;

    public int usageCount = 0;
    public boolean inClause;

    public float constantValue;

    public SolverVariable(int type) {
        this.type = type;
    }

    // Registers the row once; the backing array doubles when full
    public final void addRow(ArrayRow arrayRow) {
        // The identity scan runs first, so an already registered row is not added twice. With 16
        // rows stored, a new row grows the array to 32 before landing in slot 16.
        int i = 0;
        while (true) {
            int i2 = this.rowCount;
            if (i >= i2) {
                ArrayRow[] arrayRowArr = this.rows;
                if (i2 >= arrayRowArr.length) {
                    this.rows = Arrays.copyOf(arrayRowArr, arrayRowArr.length * 2);
                }
                ArrayRow[] arrayRowArr2 = this.rows;
                int i3 = this.rowCount;
                arrayRowArr2[i3] = arrayRow;
                this.rowCount = i3 + 1;
                return;
            }
            if (this.rows[i] == arrayRow) {
                return;
            } else {
                i++;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Result is negative, zero or positive as this key is below, equal to or above the
        // other's. A non-SolverVariable argument throws ClassCastException.
        return this.sortKey - ((SolverVariable) obj).sortKey;
    }

    public final void removeRow(ArrayRow arrayRow) {
        int i = this.rowCount;
        int i2 = 0;
        while (i2 < i) {
            if (this.rows[i2] == arrayRow) {
                // Later rows shift down one slot, keeping their order. The old last slot falls
                // outside rowCount.
                while (i2 < i - 1) {
                    ArrayRow[] arrayRowArr = this.rows;
                    int i3 = i2 + 1;
                    arrayRowArr[i2] = arrayRowArr[i3];
                    i2 = i3;
                }
                this.rowCount--;
                return;
            }
            i2++;
        }
    }

    // Fixes the value and lets every registered row absorb it, then forgets the rows
    public final void setConstantValue(LinearSystem linearSystem, float f) {
        this.constantValue = f;
        this.isConstantSet = true;
        int i = this.rowCount;
        this.pivotIndex = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].updateFromVariable(linearSystem, this, false);
        }
        // The rows have absorbed the value, so the list is emptied. Array entries stay until they
        // are overwritten or reset runs.
        this.rowCount = 0;
    }

    public final void updateReferences(LinearSystem linearSystem, ArrayRow arrayRow) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Each registered row is updated from the given row, after which no row is tracked.
            this.rows[i2].updateFromRow(linearSystem, arrayRow, false);
        }
        this.rowCount = 0;
    }

    public final void reset() {
        this.type = 5;
        this.priority = 0;
        this.sortKey = -1;
        this.pivotIndex = -1;
        this.constantValue = 0.0f;
        this.isConstantSet = false;
        // Only the used slots are nulled. Counters and tempCoefficients are then cleared, while
        // coefficients keeps its contents.
        int i2 = this.rowCount;
        for (int i3 = 0; i3 < i2; i3++) {
            this.rows[i3] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inClause = false;
        Arrays.fill(this.tempCoefficients, 0.0f);
    }

    @Override
    public final String toString() {
        return p_2.h("", this.sortKey);
    }

    public int priority = 0;

    public boolean isConstantSet = false;

    public int type;
}
