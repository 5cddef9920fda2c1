/*
 * Orders ActivityXp ascending by createdDate; both arguments must be ActivityXp, or the cast
 * throws.
 */
package activity

import app.activity2.ActivityXp

internal class XpComparator<T> : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int = compareValues(
            (first as ActivityXp).createdDate,
            (second as ActivityXp).createdDate
    )
}
