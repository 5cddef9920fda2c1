/*
 * Opens the redeem screen for a given redeemable code string.
 */
package app.redeem2

import androidx.fragment.app.FragmentActivity

interface RedeemNavigator {
    fun startRedeem(activity: FragmentActivity, code: String)
}
