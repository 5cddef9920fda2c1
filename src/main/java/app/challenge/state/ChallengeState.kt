package app.challenge.state

import app.prize.Challenge

/** The challenge no longer takes line-up changes. */
fun isLocked(challenge: Challenge): Boolean = challenge.status.equals("LOCKED", ignoreCase = true)
