/*
 * Configures a BaseRepository over a Retrofit-backed NftDto source with no local source and no
 * pager, and defines the filter cases for describing NFT requests.
 */
package app.shop.remote

import app.model.item.NftDto
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class NftRemoteDataSource(
    NFTDtoRemoteDataSource: RetrofitDataSourceBase<NftDto>
) : BaseRepository<NftDto>(
    localDataSource = null,
    remoteDataSource = NFTDtoRemoteDataSource,
    pager = null
) {

    sealed class NftFilter {

        /**
         * All and Query default priceNotEqual to 0.0; the remaining cases carry only a subcategory
         * id, user id or tag id list.
         */
        data class All(val priceNotEqual:Double = 0.0) : NftFilter()
        data class Shop(val subCatId: Long) : NftFilter()
        data class Free(val subCatId: Long) : NftFilter()
        data class Owned(val subCatId: Long) : NftFilter()
        data class Query(val query:String,val priceNotEqual:Double = 0.0) : NftFilter()
        data class UserOwned(val userId:Long): NftFilter()
        data class UserOwnedSuperpower(val userId: Long): NftFilter()
        data class UserOwnedPacks(val userId: Long): NftFilter()
        data class ShopTags(val tags: List<Long>): NftFilter()
    }

}
