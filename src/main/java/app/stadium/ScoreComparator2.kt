/*
 * Sorts ChallengeLineup items by score, highest first; an item of any other type makes the cast
 * throw ClassCastException.
 */
package app.stadium

import app.challenge2.ChallengeLineup

class ScoreComparator2 <T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as ChallengeLineup).score,
            (o1 as ChallengeLineup).score,
        )
    }
}
