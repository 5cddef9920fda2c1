package extensions

import app.challenge2.UserChallenge

/** The line-up slots that hold no player. */
fun UserChallenge.emptySlotCount(): Int = challengeLineups.count { it.player == null }
