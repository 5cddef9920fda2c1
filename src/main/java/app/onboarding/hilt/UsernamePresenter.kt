/*
 * Declares the presenter callbacks the username fragment calls for back, text edits, the gender
 * switch and two buttons.
 */
package app.onboarding.hilt

import app.error.PresenterContract

interface UsernamePresenter : PresenterContract<UsernamePresenter, UsernameView> {

    fun onBackClicked()

    fun onUsernameChanged(username: String)

    fun setGenderChecked(genderChecked: Boolean)

    fun onContinueClicked()

    fun onSkipClicked()
}
