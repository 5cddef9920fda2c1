/*
 * Repository for outfits that is backed only by a remote source and passes null for the other two
 * BaseRepository arguments.
 */
package app.shop.remote

import app.model.item.Outfit
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class OutfitRepository(remoteDataSource: RetrofitDataSourceBase<Outfit>) :
    BaseRepository<Outfit>(null, remoteDataSource, null) {
    /**
     * Chooses which outfit endpoint the remote source calls when it arrives wrapped in
     * QueryParam.SingleItemQuery.
     */
    sealed class OutfitQueryParam {
        object TfcOutfitsQuery : OutfitQueryParam()
        object UserOutfitsQuery : OutfitQueryParam()
    }
}
