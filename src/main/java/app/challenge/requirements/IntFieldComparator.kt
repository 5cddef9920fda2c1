package app.challenge.requirements

import app.playerprofile.ComparisonHelper

/**
 * Compares two integers (which are the first values of the pair keys from map entries).
 */
internal class IntFieldComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    // Only the first pair value is compared, so keys (1, a) and (1, b) compare equal.
    return ComparisonHelper.compare(
    ((o1 as Map.Entry<*, *>).key as Pair<Int, *>).first,
    ((o2 as Map.Entry<*, *>).key as Pair<Int, *>).first
    )
  }
}
