/*
 * Loads leaderboard pages of players for the selected challenge and slot, and extracts player id
 * and score for the shared select-player presenter. The base presenter calls loadPage with a
 * filter and page number, and this class turns them into a repository query.
 */
package app.leaderboard2

import app.lineup.selectplayer.BaseSelectPlayerPresenter
import app.lineup.selectplayer.SelectRequest
import app.player.Player
import app.player3.PlayerQueries
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.userchallenge.UserChallengeRepository
import bd.Base64Codec
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import mv.g

class LeaderboardPresenter  (
    private val selectRequest: SelectRequest,
   private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeRepository,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    mainContext: CoroutineContext
) : BaseSelectPlayerPresenter<Any>(
    selectRequest,
    userChallengeService,
    computationCoroutineContext,
    connectivity,
    logger,
    mainContext
),  LeaderboardContract {

    /**
     * Builds query params from the challenge id, the slot code encoded with Base64Codec, and the
     * filter. Page 0 asks for at least as many rows as are already loaded: with 120 items shown
     * the first page size is 120, with 10 it is 50; later pages are always 50.
     */
    override fun loadPage(filter: String, page: Int): g<Player> {

        val params =
            PlayerQueries.Leaderboard.Params(
                selectRequest.userChallenge.id,
                Base64Codec.encode(selectRequest.slotCode),
                filter
            )

        return playerRepository.getAll(
            QueryParam.SingleItemQuery(
                page = page,
                pageSize = if (page == 0) max(50, items.size) else 50,
                queryParam = params
            )
        )
    }

    /**
     * Casts to Player, so any other type throws ClassCastException.
     */
    override fun getPlayerId(player: Any): Long {
        return (player as Player).id
    }

    override fun getPlayerScore(player: Any): Double {
        return (player as Player).tfcScore
    }
}
