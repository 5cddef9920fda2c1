/*
 * Wraps the remote source as the middle BaseRepository constructor argument, passing null for the
 * other two.
 */
package app.shop.remote

import app.model.item.ShopItemNftHistory
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class ShopItemNftHistoryDataSource(
    baseRemoteDataSource: RetrofitDataSourceBase<ShopItemNftHistory>
) : BaseRepository<ShopItemNftHistory>(
    null, baseRemoteDataSource, null
)
