/*
 * Orders ChallengeLineup items by score, passing the arguments swapped to reverse
 * ScoreCalculator.compareScores; any other type fails the cast.
 */
package app.stadium

import app.challenge2.ChallengeLineup
import app.playerprofile.ScoreCalculator

class ScoreComparator<T> : Comparator<T>
{
    override fun compare(first: T, second: T): Int {
        return ScoreCalculator.compareScores((second as ChallengeLineup).score,(first as ChallengeLineup).score)
    }


}
