package app.stadium

// Hands the error to the presenter and refreshes.
internal class SponsorErrorHandler(private val presenter: StadiumPresenter) {
    suspend operator fun invoke(error: Throwable) {
        // The refresh runs after the error is handled, so failures do not stop refreshing.
        presenter.handleError(error)
        presenter.refreshSponsor()
    }
}
