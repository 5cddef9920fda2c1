package app.stadium

import app.stadium.wallcontent.WallContentEvent

// Shows the sponsor caption when a sponsor is present; otherwise shows the empty queue
// and refreshes.
internal class SponsorResultHandler(private val presenter: StadiumPresenter) {
    suspend operator fun invoke(result: List<*>) {
        // Any non-empty list counts as a sponsor, whatever its contents.
        if (result.isNotEmpty()) {
            presenter.view?.showCaptionEvent(WallContentEvent.WallContentSponsor(presenter.challengeId))
        } else {
            // An empty result shows the empty queue and triggers another refresh.
            presenter.view?.showEmptyQueue()
            presenter.refreshSponsor()
        }
    }
}
