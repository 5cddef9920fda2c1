/*
 * Orders ActivityScore ascending by createdDate; both arguments must be ActivityScore, or the cast
 * throws.
 */
package activity

import app.activity2.ActivityScore

internal class ScoreComparator<T> : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int = compareValues(
            (first as ActivityScore).createdDate,
            (second as ActivityScore).createdDate
    )
}
