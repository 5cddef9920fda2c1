package app.lineuputils

import app.challenge2.ChallengeLineup

/** Orders line-up entries by their slot ("A1", "D1", "D2", ...). */
fun MutableList<ChallengeLineup>.sortLineups() = sortBy { it.slot }

/** What the line-up's players cost together: the sum of their TFC scores. */
fun List<ChallengeLineup>.totalScore(): Double = sumOf { it.player?.tfcScore ?: 0.0 }
