/*
 * Orders ActivityCoins ascending by createdDate; both arguments must be ActivityCoins, or the cast
 * throws.
 */
package activity

import app.activity2.ActivityCoins

internal class CoinsComparator<T> : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int = compareValues(
            (first as ActivityCoins).createdDate,
            (second as ActivityCoins).createdDate
    )
}
