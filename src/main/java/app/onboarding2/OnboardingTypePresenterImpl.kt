/*
 * Handles continue by asking the attached view to navigate; with no view attached, nothing
 * happens.
 */
package app.onboarding2

import app.error.BasePresenter

class OnboardingTypePresenterImpl : BasePresenter<OnboardingTypePresenter, OnboardingTypeView>(),
    OnboardingTypePresenter {

    override fun onContinueClicked() {
        view?.navigateToNextScreen()
    }
}
