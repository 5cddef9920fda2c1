/*
 * Defines the row types of the player profile list that the fragment's adapter receives. Each
 * subclass wraps the data one row shows; nullable fields allow rows without stats, history or a
 * next match, and data classes compare by value.
 */
package app.playerprofile

import app.player2.Competition
import app.player2.NextMatch
import app.player2.PerformanceHistory
import app.player2.Player
import app.player2.PlayerStats
import challenges.UserMini

/**
 * Sealed, so a when over these types can cover all eight kinds without an else branch.
 */
sealed class PlayerProfileItem {
    data class HeaderItem(
        val player: Player
    ): PlayerProfileItem()

    data class MainEventsItem(
        val playerStats: PlayerStats?,
        val playerPosition: String
    ): PlayerProfileItem()

    data class TopStatsItem(
        val playerStats: PlayerStats?
    ): PlayerProfileItem()

    data class FollowersItem(
        val userMinis: List<UserMini>
    ): PlayerProfileItem()

    data class BioItem(
        val player: Player
    ): PlayerProfileItem()

    data class PerformanceItem(
        val performanceHistory: PerformanceHistory?
    ): PlayerProfileItem()

    data class NextMatchItem(
        val nextMatch: NextMatch?
    ): PlayerProfileItem()

    data class FullPerformanceHeaderItem(
        val competitions: List<Competition>
    ): PlayerProfileItem()
}
