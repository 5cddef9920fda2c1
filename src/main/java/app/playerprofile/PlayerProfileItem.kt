package app.playerprofile

import app.player2.Competition
import app.player2.NextMatch
import app.player2.PerformanceHistory
import app.player2.Player
import app.player2.PlayerStats
import challenges.UserMini

/**
 * One variant per row kind in the profile list; the data classes give value equality, so
 * resubmitting unchanged rows compares equal.
 */
sealed class PlayerProfileItem {
    data class PlayerProfileHeader(
        val player: Player
    ): PlayerProfileItem()

    /**
     * playerStats may be null, while the position string is always present.
     */
    data class PlayerProfileMainEvents(
        val playerStats: PlayerStats?,
        val playerPosition: String
    ): PlayerProfileItem()

    data class PlayerProfileTopStats(
        val playerStats: PlayerStats?
    ): PlayerProfileItem()

    data class PlayerProfileFollowers(
        val userMinis: List<UserMini>
    ): PlayerProfileItem()

    data class PlayerProfileBio(
        val player: Player
    ): PlayerProfileItem()

    data class PlayerProfilePerformance(
        val performanceHistory: PerformanceHistory?
    ): PlayerProfileItem()

    data class PlayerProfileNextMatch(
        val nextMatch: NextMatch?
    ): PlayerProfileItem()

    data class PlayerProfileFullPerformanceHeader(
        val competitions: List<Competition>
    ): PlayerProfileItem()
}
