package app.stadium

// Issues the raw sponsor request; errors are left to the error handler.
internal class SponsorLoader(private val presenter: StadiumPresenter) {
    /**
     * Element type is unchecked; only emptiness of the list is used downstream.
     */
    suspend operator fun invoke(): List<*> = presenter.challengeService.fetchSponsor(presenter.challengeId)
}
