/*
 * Shop category presenter contract; the all-items row reports a null selection.
 */
package shop.category

import app.error.PresenterContract
import app.model.item.ShopSubCategory

interface ShopCategoryPresenter : PresenterContract<ShopCategoryPresenter, ShopCategoryView> {

    fun onCategorySelected(shopSubCategory: ShopSubCategory?)
}
