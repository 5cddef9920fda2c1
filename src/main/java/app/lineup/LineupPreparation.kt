/*
 * Changes the player objects in place, so every holder of the same player sees the slot's values.
 * Slots without a player are skipped, and the method should run before cards are built.
 */
package app.lineup

import app.challenge2.ChallengeLineup

/**
 * Copies each slot's live score, XP and live flag onto its player, so player cards drawn from the
 * line-up show the slot's values.
 */
fun List<ChallengeLineup>.prepareLineups() {
    forEach { lineup ->
        lineup.player?.let { player ->
            player.playerScore = lineup.score
            player.playerXp = lineup.xp
            player.isCurrentMatchLive = lineup.live
        }
    }
}
