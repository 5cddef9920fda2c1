package app.lineup.selectplayer

import app.error.BaseRepositoryPresenter
import app.error.BaseSimpleListItemPresenter
import app.challenge2.UserChallenge
import app.repository.QueryParam.LongValueQuery

internal class SubscribeUserChallengeCoroutine<P, V, T>(val presenter: BaseSelectPlayerPresenter<P, V, T>) {
    suspend operator fun invoke(): Any? {
        // Each emitted challenge replaces the lineup and refreshes the selection log before the
        // reload runs. This order lets the reload with the current query see the new data. The
        // method always returns Unit.
        BaseRepositoryPresenter.observe(
            presenter = presenter,
            producer = { presenter.getChallengeService().getUserChallenge(LongValueQuery("id", presenter.getLineup().id, 0, 12)) },
            onNext = { userChallenge: UserChallenge ->
                presenter.setLineup(userChallenge)
                presenter.updateSelectionLog()
                BaseSimpleListItemPresenter.launchLoad(presenter, presenter.getQuery())
            }
        )
        return Unit
    }
}
