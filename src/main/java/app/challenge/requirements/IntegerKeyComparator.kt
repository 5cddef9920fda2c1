package app.challenge.requirements

import app.playerprofile.ComparisonHelper

/**
 * Compares two integers (which are the keys from map entries).
 */
internal class IntegerKeyComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    // Casts each argument to a map entry keyed by Int; other element types throw
    // ClassCastException.
    return ComparisonHelper.compare(
    (o1 as Map.Entry<Int, *>).key,
    (o2 as Map.Entry<Int, *>).key
    )
  }
}
