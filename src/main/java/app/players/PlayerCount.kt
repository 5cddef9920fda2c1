package app.players

import app.challenge2.UserChallenge

/**
 * How many line-up slots of the challenge hold a player.
 */
fun countPlayers(userChallenge: UserChallenge): Int =
    userChallenge.challengeLineups.count { it.player != null }
