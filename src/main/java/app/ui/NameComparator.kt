/*
 * Orders pairs by their first string alone, with null values sorting first.
 */
package app.ui

import java.util.Comparator

class NameComparator : Comparator<Pair<String?, *>> {
    override fun compare(
        p0: Pair<String?, *>,
        p1: Pair<String?, *>
    ): Int = compareValues(p0.first, p1.first)
}
