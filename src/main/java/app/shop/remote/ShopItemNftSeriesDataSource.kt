/*
 * Wraps the series remote source as the middle BaseRepository constructor argument, passing null
 * for the other two.
 */
package app.shop.remote

import app.model.item.ShopNftSeries
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class ShopItemNftSeriesDataSource(
    shopNftSeriesRemoteDataSource: RetrofitDataSourceBase<ShopNftSeries>
) : BaseRepository<ShopNftSeries>(
    null, shopNftSeriesRemoteDataSource, null
)
