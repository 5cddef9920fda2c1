/*
 * Keeps the presenter's lineup in step with the user challenge fetched by the lineup's id. Each
 * new value is stored first. Then the selection log is updated, and the load is relaunched with
 * the current query.
 */
package app.lineup.selectplayer

import app.error.BaseRepositoryPresenter
import app.error.BaseSimpleListItemPresenter
import app.challenge2.UserChallenge
import app.repository.QueryParam.LongValueQuery

internal suspend fun BaseSelectPlayerPresenter<*, *, *>.SubscribeUserChallengeCoroutine(): Any? {
        val presenter = this
        presenter.collectFor(
            fetch = { presenter.challengeService.getUserChallenge(LongValueQuery("id", presenter.getLineup().id, 0, 12)) },
            onValue = { userChallenge: UserChallenge ->
                presenter.setLineup(userChallenge)
                presenter.updateSelectionLog()
                presenter.launchLoad(presenter.query)
            }
        )
        return Unit
    }
