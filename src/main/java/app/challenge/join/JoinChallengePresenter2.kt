/*
 * Presenter for the join flow. loadChallenge stores the challenge and user challenge, and it must
 * run before onEnterAnimationEnd or a join click because both read the lateinit fields. A join
 * click reloads the challenge by id and then calls deleteUserChallenge. For each collected value
 * it emits a global event and routes the view by the challenge's state.
 */
package app.challenge.join

import app.extensions.isCompleted
import app.util.isLive
import app.challenge.state.isLocked
import app.challenge2.UserChallenge
import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import kotlinx.coroutines.flow.flatMapConcat
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.Result
import app.userchallenge.UserChallengeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class JoinChallengePresenter2(
    private val challengeService: ChallengeService,
    private val userChallengeService: UserChallengeRepository,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    private val logger: Logger,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext,
) : BaseRepositoryPresenter<JoinChallengePresenter, JoinChallengeView>(connectivity, logger, coroutineContext),
    JoinChallengePresenter {

    override fun onEnterAnimationEnd() {
        view?.onDataLoaded(challenge, userChallenge)
    }

    private var joinJob: Job? = null

    override fun onJoinButtonClick() {
        // A click while an earlier join job is still active is ignored, so repeated taps start
        // only one request at a time.
        if (joinJob?.isActive != true) {
            joinJob = launch {
                collectFor(
                    {
                        // Reload the challenge first so the state checks below see fresh data
                        challengeService.get(
                            QueryParam.LongValueQuery(
                                key = "id",
                                value = challenge.id
                            )
                        ).flatMapConcat { result ->
                            if (result is Result.Success) {
                                challenge = result.value
                            }
                            userChallengeService.deleteUserChallenge(challenge.id)
                        }
                    },
                    { value ->
                        logger.logFinish()
                        globalBroadcastEventBus.tryEmit(GlobalEvent.PassiveEvent)

                        // Copies the property into a local so every check below and the navigation
                        // use the same object.
                        val challenge = challenge
                        // The status matches case-insensitively, so "active" or "Active" also
                        // takes this branch.
                        if (challenge.status.equals("ACTIVE", ignoreCase = true) || challenge.isLive() || isLocked(challenge) || challenge.isCompleted()
                        ) {
                            view?.navigateAfterJoin(challengeWithData = challenge)
                        } else {
                            // When none of the states match and the value has no user, the view is
                            // left unchanged.
                            value.user?.let {
                                view?.showChallengeDetail(challengeWithData = challenge, user = it)
                            }
                        }
                    }
                )
            }
        }
    }

    lateinit var challenge: Challenge
    private lateinit var userChallenge: UserChallenge

    override fun loadChallenge(challenge: Challenge, userChallenge: UserChallenge) {
        this.challenge = challenge
        this.userChallenge = userChallenge
    }
}
