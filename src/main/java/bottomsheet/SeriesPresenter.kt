/*
 * Presenter contract for the series list, plus the shop item id that scopes every load.
 */
package bottomsheet

import app.error.DataView
import app.model.item.ShopNftSeries

interface SeriesPresenter :
    DataView<ShopNftSeries, SeriesPresenter, SeriesView> {

    fun setItemId(itemId: Long)
}
