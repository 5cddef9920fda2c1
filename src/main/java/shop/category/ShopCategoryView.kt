/*
 * View contract for receiving shop categories and ending the loading state.
 */
package shop.category

import app.error.MvpView
import app.model.item.ShopCategory

interface ShopCategoryView : MvpView<ShopCategoryView, ShopCategoryPresenter> {

    fun showCategories(categories: List<ShopCategory>)

    fun hideLoading()
}
