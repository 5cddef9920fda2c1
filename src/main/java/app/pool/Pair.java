/*
 * Immutable two-value holder with value-based equality. equals compares both members null-safely,
 * hashCode combines their hashes, and toString prints them as Pair{first second}.
 */
package app.pool;

import android.view.View;

import androidx.core.util.ObjectsCompat;

public final class Pair<F, S> {

    public final F first;

    public final S second;

    public Pair(View view, String str) {
        this.first = (F) view;
        this.second = (S) str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) obj;
        // Equal only when both members match as judged by ObjectsCompat.equals and the other object is also a
        // Pair.
        return ObjectsCompat.equals(other.first, this.first) && ObjectsCompat.equals(other.second, this.second);
    }

    public final int hashCode() {
        F f = this.first;
        int i = 0;
        // A null member contributes 0, so a pair of two nulls hashes to 0. Member hashes 6 and 3
        // give 6 ^ 3 = 5, and swapping the members gives the same value.
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Pair{");
        builder.append(this.first);
        builder.append(" ");
        builder.append(this.second);
        builder.append("}");
        return builder.toString();
    }
}
