/*
 * Finds each player in the list who already appears in the user's challenge lineups and records
 * the player's index with a flag. The flag is false when the player also passes the presenter's
 * name filter.
 */
package app.lineup.selectplayer

import app.challenge2.UserChallenge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal fun <T> CoroutineScope.SelectedPlayersCoroutine(
    userChallenge: UserChallenge,
    presenter: BaseSelectPlayerPresenter<T, *, *>,
    players: List<T>,
): Any? {
        val scope = this
        val selectedList = mutableListOf<Any>()
        // With no lineups the result stays an empty list.
        if (userChallenge.challengeLineups.isNotEmpty()) {
            val filteredList = presenter.filterByName(userChallenge.challengeLineups)
            players.forEachIndexed { index, player ->
                if (scope.coroutineContext.job.isCancelled) return@forEachIndexed
                val playerId = presenter.getPlayerId(player)
                // Filtered lineups are checked first, so a player in both lists gets false. A
                // player in neither list is left out. For example, with A filtered and C only in
                // the full list, the result is (0,A,false) and (2,C,true).
                when {
                    filteredList.any { it.player?.id == playerId } -> selectedList.add(BaseSelectPlayerPresenter.PlayerPositionHolder(index, player, false))
                    userChallenge.challengeLineups.any { it.player?.id == playerId } -> selectedList.add(BaseSelectPlayerPresenter.PlayerPositionHolder(index, player, true))
                }
            }
        }
        return selectedList
    }
