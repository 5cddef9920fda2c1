/*
 * Shows a new shop category sheet on each call, first dismissing the previous one if it still
 * exists.
 */
package shop.category

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class ShopCategoryNavigatorImpl : ShopCategoryNavigator {

    /**
     * Held weakly, so a dismissed sheet can be collected while this navigator lives on.
     */
    private var fragmentRef: WeakReference<ShopCategoryFragment>? = null

    override fun show(manager: FragmentManager) {
        fragmentRef?.get()?.dismiss()

        val f = ShopCategoryFragment()
        f.show(
            manager,
            "com.rensafen.tfc.components.home.shop.category.ShopCategoryNavigator.SHOP_CATEGORY_NAVIGATOR_TAG"
        )
        fragmentRef = WeakReference(f)
    }
}
