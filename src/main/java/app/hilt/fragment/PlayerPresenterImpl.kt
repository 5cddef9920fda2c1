package app.hilt.fragment

import app.player.Player
import app.repository.BaseRepository
import app.repository.QueryParam
import app.player3.PlayerPageRequest
import app.platform.Logger
import app.platform.ReadyCheck
import app.lineup.selectplayer.BaseSelectPlayerPresenter
import app.lineup.selectplayer.SelectRequest
import app.userchallenge.UserChallengeRepository
import app.util.encodeSlot
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class PlayerPresenterImpl @Inject constructor(
    private val selectRequest: SelectRequest,
    private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeRepository,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    mainCoroutineContext: CoroutineContext?
) : PlayerPresenter,
    BaseSelectPlayerPresenter<Player>(
        selectRequest,
        userChallengeService,
        computationCoroutineContext,
        connectivity,
        logger,
        mainCoroutineContext
    ) {
    /**
     * Builds one page request for the current challenge and slot. The nextPage cursor is passed
     * through as-is, so null reaches the request unchanged. The size comes from pageSize(page).
     */
    override fun loadPage(
        nextPage: String?,
        page: Int
    ) =
        playerRepository.query(
            QueryParam.PagedQuery(
                page,
                pageSize(page),
                PlayerPageRequest(
                    userChallengeId = selectRequest.userChallenge.id,
                    slot = selectRequest.slotCode.encodeSlot(),
                    nextPage = nextPage
                )
            )
        )


    /**
     * Lets the base presenter read a player's id and tfcScore without knowing Player.
     */
    override fun getPlayerId(player: Player) = player.id

    override fun getPlayerScore(player: Player) = player.tfcScore

}
