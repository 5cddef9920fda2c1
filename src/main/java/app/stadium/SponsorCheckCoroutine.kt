package app.stadium

import app.error.executeRequest

// Runs the sponsor request through the presenter's shared request helper, wiring in
// the loader, the result handler and the error handler.
internal class SponsorCheckCoroutine(private val presenter: StadiumPresenter) {
    /**
     * Each call builds fresh handler objects bound to the same presenter, so no state carries over
     * between checks.
     */
    suspend operator fun invoke() {
        val loader = SponsorLoader(presenter)
        val resultHandler = SponsorResultHandler(presenter)
        // showLoader is false, so the request runs without any visible progress indicator.
        val errorHandler = SponsorErrorHandler(presenter)
        // The sponsor request runs without a loader.
        presenter.executeRequest(
            loader = { loader() },
            resultHandler = { result -> resultHandler(result) },
            errorHandler = { error -> errorHandler(error) },
            showLoader = false
        )
    }
}
