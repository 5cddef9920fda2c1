/*
 * Declares the single action of the rate-the-fit screen, submitting the chosen rating.
 */
package app.galvonex

import app.error.PresenterContract

/**
 * Presenter of the rate-the-fit trivia screen: the user submits a rating.
 */
interface GalvoNexPresenter : PresenterContract<GalvoNexPresenter, GalvoNexView> {
    fun submitRating()
}
