/*
 * View side of the screen; the presenter calls finishWithResult to close it.
 */
package walletconnect

import app.error.MvpView

interface WalletConnectView : MvpView<WalletConnectView, WalletConnectPresenterContract> {
    fun finishWithResult(initialized: Boolean)
}
