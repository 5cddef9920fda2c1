/*
 * Opens the checkout sheet for a shop item, an NFT and a series-edition choice.
 */
package app.shop.checkout

import androidx.fragment.app.FragmentManager

interface CheckoutNavigator {
    fun openCheckout(
        fragmentManager: FragmentManager,
        shopItemId: Long,
        nftId: Long,
        isUserSelectedSeriesEdition: Boolean
    )
}
