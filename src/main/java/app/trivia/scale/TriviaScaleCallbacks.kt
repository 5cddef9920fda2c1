/*
 * Declares the scale trivia screen's presenter callbacks, adding the check-in click.
 */
package app.trivia.scale

import app.error.PresenterContract

interface TriviaScaleCallbacks : PresenterContract<TriviaScaleCallbacks, TriviaScaleView> {
    fun onCheckInClicked()
}
