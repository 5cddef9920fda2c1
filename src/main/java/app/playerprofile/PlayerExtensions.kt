package app.playerprofile

import app.challenge2.SquadPlayer

/**
 * The name shown for the player.
 */
fun SquadPlayer.displayName(): String = nick ?: ""

/**
 * The player is on the match sheet, starting or on the bench.
 */
fun SquadPlayer.isInLineup(): Boolean = starting11 == true || substitute

/**
 * The player's score with the score boost applied.
 */
fun SquadPlayer.playerTotalScore(): Double = playerScore * (scoreBoost?.scoreMultiplier ?: 1.0)
