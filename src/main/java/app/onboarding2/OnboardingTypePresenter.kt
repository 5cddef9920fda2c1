/*
 * Presenter contract for the onboarding style step, with one continue action.
 */
package app.onboarding2

import app.error.PresenterContract

interface OnboardingTypePresenter : PresenterContract<OnboardingTypePresenter, OnboardingTypeView> {
    fun onContinueClicked()
}
