/*
 * Abstraction for showing the shop category sheet on a FragmentManager.
 */
package shop.category

import androidx.fragment.app.FragmentManager

interface ShopCategoryNavigator {

    fun show(manager: FragmentManager)

}
