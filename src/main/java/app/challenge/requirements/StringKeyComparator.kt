package app.challenge.requirements

import app.playerprofile.ComparisonHelper

/**
 * Compares two strings (which are the keys from map entries).
 */
internal class StringKeyComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    // Casts each argument to a map entry with a String key, so other element types throw
    // ClassCastException.
    return ComparisonHelper.compare(
    (o1 as Map.Entry<String, *>).key,
    (o2 as Map.Entry<String, *>).key
    )
  }
}
