/*
 * Shows a new checkout sheet, first dismissing the one this navigator opened last if it still
 * exists. Afterwards it keeps only a weak reference to the new sheet.
 */
package app.shop.checkout

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class CheckoutNavigatorImpl : CheckoutNavigator {

    /**
     * Weak, so the navigator does not keep a closed sheet alive. get() returns null once the sheet
     * is collected, and then nothing is dismissed.
     */
    var fragmentRef: WeakReference<CheckoutFragment>? = null

    override fun openCheckout(
        fragmentManager: FragmentManager,
        shopItemId: Long,
        nftId: Long,
        isUserSelectedSeriesEdition: Boolean
    ) {
        fragmentRef?.get()?.dismiss()
        val fragment = CheckoutFragment()
        fragment.arguments =
            Bundle().apply {
                putLong(CheckoutFragment.EXTRA_KEY_SHOP_ITEM_ID, shopItemId)
                putLong(CheckoutFragment.EXTRA_KEY_NFT_ID, nftId)
                putBoolean(CheckoutFragment.EXTRA_KEY_IS_USER_SELECTED_SERIES_EDITION, isUserSelectedSeriesEdition)
            }
        fragment.show(
            fragmentManager,
            "com.rensafen.tfc.components.home.shop.checkoutconfirm.CheckoutNavigator.TAG_CHECK_OUT_FRAGMENT"
        )
        fragmentRef = WeakReference(fragment)
    }
}
