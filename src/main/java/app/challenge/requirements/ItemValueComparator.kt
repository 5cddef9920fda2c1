package app.challenge.requirements

import app.burn.ItemBurnRequirement
import app.playerprofile.ComparisonHelper

/**
 * Compares two [ItemBurnRequirement] objects based on their order number.
 */
internal class ItemValueComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    // Both arguments must be ItemBurnRequirement, otherwise the cast throws ClassCastException
    // before any comparison.
    return ComparisonHelper.compare((o1 as ItemBurnRequirement).orderNumber, (o2 as ItemBurnRequirement).orderNumber)
  }
}
