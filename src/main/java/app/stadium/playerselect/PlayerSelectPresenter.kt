/*
 * Supplies paging for the player-select screen. The base presenter calls loadPage with a search
 * text and a page number. This subclass turns them into a repository query scoped to the request's
 * challenge and slot, and gives the base class each player's id and score.
 */
package app.stadium.playerselect

import app.codec.Base64Codec
import app.lineup.selectplayer.BaseSelectPlayerPresenter
import app.lineup.selectplayer.SelectRequest
import app.platform.Logger
import app.platform.ReadyCheck
import app.player.Player
import app.player3.PlayerSearchQuery
import app.repository.BaseRepository
import app.repository.QueryParam
import app.userchallenge.UserChallengeRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class PlayerSelectPresenter(
    private val selectRequest: SelectRequest,
    private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeRepository,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    uiCoroutineContext: CoroutineContext
) : BaseSelectPlayerPresenter<Player>(
    selectRequest,
    userChallengeService,
    computationCoroutineContext,
    connectivity,
    logger,
    uiCoroutineContext
) {
    override fun loadPage(
        constraint: String,
        page: Int
    ): Flow<Player> {
        // The slot code is Base64-encoded before it goes into the query, while the challenge id
        // and the search text pass through unchanged.
        val query = PlayerSearchQuery(
            selectRequest.userChallenge.id,
            Base64Codec.encode(selectRequest.slotCode),
            constraint
        )
        val pageLimit = getPageLimit(page)
        // The page number and the limit from getPageLimit travel together in one query param, and
        // the repository answers with a Flow of players.
        return playerRepository.getAll(QueryParam.SingleItemQuery(page, pageLimit, query))
    }

    override fun getPlayerId(player: Player): Long {
        return player.id
    }

    override fun getPlayerScore(player: Player): Double {
        return player.tfcScore
    }

}
