/*
 * Exposes shop landing items through a BaseRepository backed solely by the given remote source,
 * with no local cache or pager.
 */
package app.shop.remote

import app.model.item.ShopLandingItem
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class ShopLandingRemoteDataSource(
    baseRemoteDataSource: RetrofitDataSourceBase<ShopLandingItem>
) : BaseRepository<ShopLandingItem>(
    localDataSource = null,
    remoteDataSource = baseRemoteDataSource,
    pager = null
)
