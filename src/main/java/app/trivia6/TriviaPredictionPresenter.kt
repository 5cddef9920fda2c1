/*
 * Declares the presenter for the score-prediction screen, adding the check-in action the view
 * triggers.
 */
package app.trivia6

import app.error.PresenterContract

interface TriviaPredictionPresenter : PresenterContract<TriviaPredictionPresenter, TriviaPredictionView> {
    fun onCheckInClicked()
}
