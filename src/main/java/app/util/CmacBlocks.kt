package app.util

import app.challenge2.ChallengeLineup
import app.lineuputils.totalScore

/** Helpers of the select-player pages. */
object CmacBlocks {
    /** The summed score of the line-up's players. */
    fun sumScores(lineups: List<ChallengeLineup>): Double = lineups.totalScore()
}
