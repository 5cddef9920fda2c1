/*
 * Loads pages of players that can fill one slot of a challenge. It builds a query from the select
 * request and passes it to the player repository. The other overrides supply a player's id and
 * score to BaseSelectPlayerPresenter.
 */
package app.hilt.mvp

import app.lineup.selectplayer.BaseSelectPlayerPresenter
import app.lineup.selectplayer.SelectRequest
import app.player.Player
import app.fragment.PlayerQueryParams
import app.repository.Result
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.userchallenge.UserChallengeRepository
import app.slot.SelectedSlot
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class PlayerSelectionPresenterImpl(
    selectRequest: SelectRequest,
    private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeRepository,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    coroutineContext: CoroutineContext
) : BaseSelectPlayerPresenter<Player, PlayerSelectionPresenter, PlayerSelectionListView>(
    selectRequest = selectRequest,
    userChallengeService = userChallengeService,
    computationCoroutineContext = computationCoroutineContext,
    connectivity = connectivity,
    logger = logger,
    coroutineContext = coroutineContext
),
    PlayerSelectionPresenter {

    override fun loadPage(filter: String?, page: Int): Flow<Result<List<Player>>> {
        // The query carries the challenge id, the position name that SelectedSlot.fromKey resolves
        // from slotCode, and the filter text; a null filter becomes an empty name.
        val query =
            PlayerQueryParams.SuperpowersQueryParams(
                challengeId = selectRequest.challenge.id,
                position = SelectedSlot.fromKey(selectRequest.slotCode).name,
                name = filter ?: ""
            )
        // The page size comes from getPageLimit(page), so it can differ between pages. The
        // repository's Flow is returned uncollected.
        return playerRepository.getAll(QueryParam.SingleItemQuery(page, getPageLimit(page), item = query))
    }

    override fun getPlayerId(player: Player): Long {
        return player.id
    }

    /**
     * A player's score is its tfcScore.
     */
    override fun getPlayerScore(player: Player): Double {
        return player.tfcScore
    }
}
