/*
 * Loads a challenge's rewards and then the matching user challenge list, and combines them into a
 * pair for the view. notifyChallengeUpdated either refetches and stops the countdown once the
 * challenge has started, or cancels any fetch and counts down to the current match. fetchJob2
 * holds the running fetch, and fetchChallengeStatus only cancels it.
 */
package app.challenges.coins

import app.challenge3.ChallengeService
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import app.stadium.details.BaseStadiumDetailsPresenter
import app.userchallenge.UserChallengeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoinsPresenter(
    private val userChallengeService: UserChallengeRepository,
    globalBroadcastEventBus: EventChannel<GlobalEvent>,
    challengeService: ChallengeService,
    dateFormatter: DateFormatter,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseStadiumDetailsPresenter<CoinsPresenterContract, CoinsView>(
    dateFormatter,
    challengeService,
    globalBroadcastEventBus,
    connectivity,
    logger,
    coroutineContext
),
    CoinsPresenterContract {

    /**
     * Replaced by each fetchCoinsData call; cancelled before any new fetch starts so two fetches
     * never run together.
     */
    private var fetchJob2: Job? = null
    /**
     * Stays true until onValue first runs, so only fetches before the first delivered value pass
     * refreshLoading as true.
     */
    private var firstLoad = true

    override fun fetchChallengeStatus() {
        fetchJob2?.cancel()
    }

    override fun notifyChallengeUpdated() {
        // Evaluated once so both branches agree; for example, when started it cancels the old
        // fetch, starts a new one, and cancels the counter.
        val started = isStarted(challenge)
        if (started) {
            fetchChallengeStatus()
            fetchCoinsData()
        } else {
            fetchChallengeStatus()
        }

        if (started) {
            counterJob?.cancel()
        } else {
            // The current match may be null, in which case a null date goes to
            // startCounterIfNotAlreadyStarted.
            val currentMatch = currentMatch(challenge)
            startCounterIfNotAlreadyStarted(currentMatch?.matchDate)
        }
    }

    private fun fetchCoinsData() {
        fetchJob2 = launch {
            collectFor(
                fetch = {
                    userChallengeService.fetchChallengeRewards(challenge.id)
                        .flatMapLatest { userChallengeResource ->
                            when (userChallengeResource) {
                                is Result.Success -> {
                                    // flowOf emits once, so each emission of the user challenge
                                    // list is paired with that same rewards success; flatMapLatest
                                    // drops this inner flow when the rewards flow emits again.
                                    combine(
                                        userChallengeService.listUserChallenges(userChallengeResource.value.id),
                                        flowOf(userChallengeResource)
                                    ) { triviaActivityResource, userChallengeSuccess ->
                                        when (triviaActivityResource) {
                                            is Result.Success -> {
                                                // Both succeeded: emits the rewards value first and
                                                // the list value second, matching the order onValue
                                                // reads.
                                                Result.Success(
                                                    value = Pair(
                                                        userChallengeSuccess.value,
                                                        triviaActivityResource.value
                                                    )
                                                )
                                            }
                                            is Result.Failure -> triviaActivityResource
                                        }
                                    }
                                }
                                is Result.Failure -> {
                                    // A rewards failure becomes a single Failure with the same
                                    // error, and the list is never requested.
                                    flowOf(
                                        Result.Failure(
                                            error = userChallengeResource.error
                                        )
                                    )
                                }
                            }
                        }
                },
                onValue = {
                    view?.onCoinsData(
                        userChallenge = it.first,
                        triviaActivity = it.second
                    )
                    firstLoad = false
                },
                refreshLoading = firstLoad
            )
        }
    }
}
