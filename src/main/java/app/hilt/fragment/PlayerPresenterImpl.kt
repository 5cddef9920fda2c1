/*
 * Loads pages of players for the selected lineup slot of a challenge, and tells the shared
 * select-player base class how to read a player's id and score. All other dependencies are
 * forwarded to BaseSelectPlayerPresenter; only the player repository is kept as a field here.
 */
package app.hilt.fragment

import app.player.Player
import app.repository.BaseRepository
import app.repository.QueryParam
import app.fragment.PlayerQueryParams
import app.platform.Logger
import app.platform.ReadyCheck
import app.lineup.selectplayer.BaseSelectPlayerPresenter
import app.lineup.selectplayer.SelectRequest
import app.userchallenge.UserChallengeRepository
import app.slot.SelectedSlot
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class PlayerPresenterImpl @Inject constructor(
    selectRequest: SelectRequest,
    private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeRepository,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    mainCoroutineContext: CoroutineContext
) : PlayerPresenter,
    BaseSelectPlayerPresenter<Player, PlayerPresenter, PlayerView>(
        selectRequest,
        userChallengeService,
        computationCoroutineContext,
        connectivity,
        logger,
        mainCoroutineContext
    ) {
    override fun loadPage(
        nextPage: String?,
        page: Int
    ) =
        playerRepository.getAll(
            QueryParam.SingleItemQuery(
                page,
                getPageLimit(page),
                PlayerQueryParams.StartingQueryParams(
                    challengeId = selectRequest.challenge.id,
                    position = SelectedSlot.fromKey(selectRequest.slotCode).name,
                    name = nextPage ?: ""
                )
            )
        )


    override fun getPlayerId(player: Player) = player.id

    /**
     * The player's tfcScore is the score reported to the base class.
     */
    override fun getPlayerScore(player: Player) = player.tfcScore

}
