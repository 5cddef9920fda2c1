/*
 * View contract letting the presenter open the username screen.
 */
package onboarding.dresser

import app.error.MvpView

interface DresserView : MvpView<DresserView,DresserPresenterContract> {
    fun openUsernameScreen()
}
