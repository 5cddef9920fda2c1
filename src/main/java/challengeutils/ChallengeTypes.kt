package challengeutils

import app.prize.Challenge2

/**
 * Division challenges open their ranking instead of their details.
 */
fun isCategoryChallenge(challenge: Challenge2): Boolean = challenge.type.equals("DIVISION", true)
