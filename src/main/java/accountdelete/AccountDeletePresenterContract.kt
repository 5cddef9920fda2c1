/*
 * Callbacks the deletion view sends for the delete button and the confirmation dialog's result.
 */
package accountdelete

import app.error.PresenterContract

interface AccountDeletePresenterContract : PresenterContract<AccountDeletePresenterContract, AccountDeleteView> {

    fun onDeleteAccountClicked()
    fun onDeleteAccountConfirmed()
    fun onDeleteAccountCancelled()
}
