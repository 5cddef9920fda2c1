package app.util

import app.challenge2.ChallengeLineup

/**
 * The slot's score with its score boost applied.
 */
fun ChallengeLineup.totalPoints(): Double = score * (scoreBoost?.scoreMultiplier ?: 1.0)
