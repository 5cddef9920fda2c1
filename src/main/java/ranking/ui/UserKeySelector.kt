/*
 * Uses a user's id as that user's list key, whatever the index.
 */
package ranking.ui

import leaderboard.LeaderboardUser

internal object UserKeySelector : Function2<Int, LeaderboardUser, Long> {
    override fun invoke(index: Int, user: LeaderboardUser): Long {
        return user.id
    }
}
