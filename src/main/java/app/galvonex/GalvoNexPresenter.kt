package app.galvonex

/**
 * Presenter of the rate-the-fit trivia screen: the user submits a rating.
 */
interface GalvoNexPresenter {
    fun submitRating()
}
