/*
 * Presenter for the full player profile screen. It loads one player's profile through
 * PlayerProfileService and turns user actions into view callbacks. Profile fetch, follow toggle
 * and performance history each run in their own coroutine job, and starting one cancels the
 * previous job of the same kind. Every request goes through status into the base presenter's
 * collectFor. A profile result goes to PlayerProfileStateCollector, while a follow or unfollow
 * result triggers a fresh profile load.
 */
package app.playerprofile

import app.error.BaseRepositoryPresenter
import app.playerprofile3.PlayerProfileRepository.PlayerProfilePerformanceHistoryQueryParams as PerformanceHistoryKey
import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow
import app.platform.Logger
import app.platform.ReadyCheck
import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import app.repository.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import playerprofile.PlayerProfileService
import kotlin.coroutines.CoroutineContext

class PlayerProfileFullPresenter (
    val playerId: Long,
    val playerProfileService: PlayerProfileService,
    connectivity: ReadyCheck,
    logger: Logger,
    context: CoroutineContext
) : BaseRepositoryPresenter<PlayerProfilePresenter, PlayerProfileView>(connectivity, logger, context), PlayerProfilePresenter {

    /**
     * While this is null, followUnfollowPlayer and fetchPerformanceHistory start no request and
     * the link actions do nothing.
     */
    var selectedPlayer: PlayerProfile? = null
    private var fetchDataJob: Job? = null
    private var performanceJob: Job? = null
    private var followJob: Job? = null

    private suspend fun loadPlayerData() {
        status<PlayerProfile>(
            resource = {
                playerProfileService.get(QueryParam.LongValueQuery("playerId", playerId))
            },
            collector = {
                PlayerProfileStateCollector(it, this).collect()
            }
        )
    }
    /**
     * Profile loading waits until the enter animation has finished; a repeat call cancels any
     * earlier fetch first.
     */
    override fun onEnterAnimationEnd() {
        fetchDataJob?.cancel()
        fetchDataJob = launch {
            loadPlayerData()
        }
    }

    override fun followUnfollowPlayer() {

        // The previous toggle is cancelled before the null check, so a tap with no player still
        // stops a pending request.
        followJob?.cancel()
        if (selectedPlayer != null) {
            followJob = launch {
                // The resource reads selectedPlayer again inside the coroutine; with no player it
                // yields a failure flow, which status reports as an error. Any successful value
                // reloads the profile so the follow flag shown stays current.
                status<Any>(
                    resource = {
                        selectedPlayer?.player?.let { player ->
                            if (player.follow) {
                                // The current follow flag picks the call: a followed player is
                                // unfollowed, any other player is followed.
                                playerProfileService.unfollowPlayer(query { "playerId" eq playerId })
                            } else {
                                playerProfileService.followPlayer(query { "playerId" eq playerId })
                            }
                        }
                        ?: flowOf(Result.Failure(IllegalStateException("something went wrong")))
                    },
                    collector = {
                        loadPlayerData()
                    }
                )
            }
        }

    }

    /**
     * Passes the player's twitter value, when present, to the view's onClubClicked.
     */
    override fun showBirthPlace() {
        selectedPlayer?.player?.twitter?.let {
            view?.onClubClicked(it)
        }

    }

    override fun showSeason(seasonId: Long) {
        view?.onFollowClicked(seasonId)
    }

    override fun showPlayer() {
        view?.onPlayerSelected(playerId)
    }

    /**
     * A history request needs selectedPlayer; its key pairs the profile's player id with the given
     * season id, and profile.player must be non-null here.
     */
    override fun fetchPerformanceHistory(seasonId: Long) {
        performanceJob?.cancel()
        performanceJob = launch {
            selectedPlayer?.let { profile ->
                status<PerformanceHistory>(
                    resource = {
                        playerProfileService.getPlayerPerformanceHistory(single(PerformanceHistoryKey(profile.player!!.id, seasonId)))
                    },
                    collector = { history ->
                        selectedPlayer?.let {
                            // selectedPlayer is read again when the history arrives, so the view
                            // receives the profile as it is at delivery time.
                            view?.onProfileLoaded(it, history)
                        }

                    }
                )
            }

        }
    }

    override fun showPlayerName() {
        selectedPlayer?.player?.instagram?.let {
            view?.onPlayerNameClicked(it)
        }
    }

    override fun onDestroy() {

    }

    /** Runs one request; each value goes to [collector], a failure to the error view. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> status(resource: suspend () -> Flow<Result<*>>, collector: suspend (T) -> Unit) =
        collectFor({ resource() as Flow<Result<T>> }, collector)

    private fun single(item: Any) = QueryParam.SingleItemQuery(item = item)

    /**
     * query and the eq infix let call sites write "playerId" eq playerId to build a LongValueQuery
     * inline; query only invokes its builder.
     */
    private fun query(build: () -> QueryParam.LongValueQuery) = build()

    private infix fun String.eq(value: Long) = QueryParam.LongValueQuery(this, value)
}
