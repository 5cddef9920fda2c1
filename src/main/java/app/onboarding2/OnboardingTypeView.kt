/*
 * View contract for the onboarding style step; the presenter calls navigateToNextScreen when
 * continue is pressed.
 */
package app.onboarding2

import app.error.MvpView

interface OnboardingTypeView : MvpView<OnboardingTypeView, OnboardingTypePresenter> {
    fun navigateToNextScreen()
}
