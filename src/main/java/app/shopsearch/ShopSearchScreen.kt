/*
 * Search screen contract that can reload and accept query text.
 */
package app.shopsearch

import app.error.PresenterContract

interface ShopSearchScreen: PresenterContract<ShopSearchScreen, ShopSearchScreenPresenter> {
    fun reload()
    fun setQuery(query: String)
}
