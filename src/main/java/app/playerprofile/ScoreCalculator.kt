package app.playerprofile

/**
 * Score comparisons of line-up players.
 */
object ScoreCalculator {

    /** Negative when the first score is lower, zero when equal, positive when higher. */
    @JvmStatic
    fun compareScores(first: Double, second: Double): Int = first.compareTo(second)
}
