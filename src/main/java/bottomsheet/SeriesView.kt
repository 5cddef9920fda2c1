/*
 * View contract for the series list, plus a way for the presenter to close it.
 */
package bottomsheet

import app.error.ListView2
import app.model.item.ShopNftSeries

interface SeriesView :
    ListView2<ShopNftSeries, SeriesView, SeriesPresenter> {

    fun close(): Unit
}
