/*
 * Supplies BaseSelectPlayerPresenter with the followed-players page. The base class calls loadPage
 * with the search text and page number, and reads each player's id and score through the two
 * getters.
 */
package app.lineup.selectplayer

import app.fragment.PlayerQueryParams
import app.platform.Logger
import app.platform.ReadyCheck
import app.player.Player
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.slot.SelectedSlot
import app.userchallenge.UserChallengeRepository
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Lists the players of the slot's position that the user follows, from any team, filtered by the
 * search text.
 */
class FavoritePlayersPresenterImpl(
    selectRequest: SelectRequest,
    private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeRepository,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    coroutineContext: CoroutineContext
) : BaseSelectPlayerPresenter<Player, FavoritePlayersPresenter, FavoritePlayersView>(
    selectRequest = selectRequest,
    userChallengeService = userChallengeService,
    computationCoroutineContext = computationCoroutineContext,
    connectivity = connectivity,
    logger = logger,
    coroutineContext = coroutineContext
),
    FavoritePlayersPresenter {

    override fun loadPage(filter: String?, page: Int): Flow<Result<List<Player>>> {
        // The slot code becomes its position name through SelectedSlot.fromKey, and a null search
        // becomes an empty name. teamId stays null, so the query is not tied to one team.
        val query =
            PlayerQueryParams.FollowingQueryParams(
                challengeId = selectRequest.challenge.id,
                position = SelectedSlot.fromKey(selectRequest.slotCode).name,
                name = filter ?: "",
                teamId = null
            )
        // The query travels as the item of a single-item query, together with this page's number
        // and the limit that getPageLimit gives for it.
        return playerRepository.getAll(QueryParam.SingleItemQuery(page, getPageLimit(page), item = query))
    }

    override fun getPlayerId(player: Player): Long = player.id

    /**
     * The player's tfcScore is what the base class receives as the score.
     */
    override fun getPlayerScore(player: Player): Double = player.tfcScore
}
