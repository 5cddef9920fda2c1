/*
 * Presenter type for the wallet-connect screen, tied to WalletConnectView.
 */
package walletconnect

import app.error.PresenterContract

interface WalletConnectPresenterContract : PresenterContract<WalletConnectPresenterContract, WalletConnectView>
