/*
 * Asks the presenter's challenge service for the avatars of users queued for one challenge, sorted
 * by join time with the latest first.
 */
package app.challenge.details

import app.repository.QueryParam
import data.challenge.ChallengeRemoteDataSource

class FetchUserChallengeLambda(
    private val presenter: ChallengeDetailsPresenter,
    private val challengeId: Long
) {

    suspend operator fun invoke() =
        presenter.challengeService.getChallengeAvatars(
            QueryParam.SingleItemQuery(item =
                ChallengeRemoteDataSource
                    .ChallengeQueueQuery(challengeId, sort = "joined,desc")
            )
        )
}
