/*
 * Repository for burnable items, plus the sealed parameter that selects which kind of burn target
 * a query asks for.
 */
package data.burn

import app.burn.ItemToBurn
import app.repository.BaseRepositoryV2 as BaseRepository2
import app.repository.RetrofitDataSource2Base
import javax.inject.Inject

class ItemToBurnRepository @Inject constructor(
    baseRemoteDataSourceV2: RetrofitDataSource2Base<ItemToBurn>
) : BaseRepository2<ItemToBurn>(baseRemoteDataSourceV2) {

    /**
     * The id becomes the path value sent to the server. The two subtypes choose between the
     * upgrade-offer and challenge-requirement endpoints.
     */
    sealed class ItemToBurnParam(open val id: Long) {
        data class BurnUpgrade(override val id: Long) : ItemToBurnParam(id) {
            override fun toString(): String {
                return "Upgrade(id=$id)"
            }
        }
        data class BurnToJoin(override val id: Long) : ItemToBurnParam(id) {
            override fun toString(): String {
                return "BurnToJoin(id=$id)"
            }
        }
    }
}
