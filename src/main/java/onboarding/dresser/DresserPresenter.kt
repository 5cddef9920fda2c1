/*
 * Presenter that forwards the button click to the view's navigation.
 */
package onboarding.dresser

import app.error.BasePresenter

class DresserPresenter : BasePresenter<DresserPresenterContract,DresserView>(),DresserPresenterContract {
    override fun onLetsGoClicked() {
        view?.openUsernameScreen()
        }

}
