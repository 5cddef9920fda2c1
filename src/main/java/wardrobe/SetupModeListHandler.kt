/*
 * Forwards a list of shop subcategories unchanged to the presenter's setShopCategories.
 */
package wardrobe

import app.model.item.ShopSubCategory

private class SetupModeListHandler(private val presenter: WardrobePresenter) {

    suspend fun handle(list: List<ShopSubCategory>) {
        presenter.setShopCategories(list)
    }
}
