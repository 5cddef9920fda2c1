/*
 * Screen actions the presenter drives: show the profile, ask for confirmation, close.
 */
package accountdelete

import app.error.MvpView
import app.user3.User

interface AccountDeleteView : MvpView<AccountDeleteView, AccountDeletePresenterContract> {

    fun showUser(user: User)
    fun showDeleteDialog()
    fun finishScreen()
}
