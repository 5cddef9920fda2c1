/*
 * Shows a fresh checkout sheet on each call, passing the item id as a fragment argument.
 */
package app.bottomsheet

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import java.lang.ref.WeakReference

class CheckoutYourBrokeNavigatorImpl : CheckoutYourBrokeNavigator {

    /**
     * Held weakly so the navigator does not keep a destroyed sheet alive; it is used only to
     * dismiss the previous sheet.
     */
    private var fragment: WeakReference<CheckoutYourBrokeFragment>? = null

    override fun show(manager: FragmentManager, itemId: Long) {
        fragment?.get()?.dismissAllowingStateLoss()
        fragment = CheckoutYourBrokeFragment().also {
            it.arguments = Bundle().apply {
                putLong(CheckoutYourBrokeFragment.EXTRA_KEY_ITEM_ID, itemId)
            }

            it.show(
                manager,
                "com.rensafen.tfc.components.home.shop.checkoutyourborke.CheckoutYourBrokeNavigator.TAG_CHECK_OUT_YOUR_BROKE_FRAGMENT"
            )
        }.let { WeakReference(it) }
    }
}
