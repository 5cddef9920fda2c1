/*
 * Contract for opening the redeemed-items screen with a list of items.
 */
package app.pelrotix

import androidx.fragment.app.FragmentActivity
import app.marketplace.MarketplaceItem

interface PelroTixLauncher {
    fun launch(from: FragmentActivity?, redeemedItems: List<MarketplaceItem>)
}
