package app.util

import app.challenge2.UserChallenge
import app.lineup.prepareLineups

/** Readies a user challenge for the line-up list: each slot's values are copied onto its player. */
fun UserChallenge.prepareForDisplay() = challengeLineups.prepareLineups()
