/*
 * Actions the redeem view forwards to its presenter: claim taps and countdown end.
 */
package app.redeem2

import app.error.PresenterContract

interface RedeemPresenterContract : PresenterContract<RedeemPresenterContract, RedeemView> {

    fun onClaimClicked()
    fun onCountdownFinished()
}
