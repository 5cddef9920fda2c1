/*
 * Binds item upgrade offers to the generic repository, using whichever data source is injected for
 * that type.
 */
package data.burn

import app.burn.ItemBurnRequirement
import app.repository.BaseRepositoryV2 as BaseRepository2
import app.repository.RetrofitDataSource2Base
import javax.inject.Inject

class ItemBurnRequirementRepository @Inject constructor(
    itemBurnRequirementRemoteDataSource: RetrofitDataSource2Base<ItemBurnRequirement>,
) : BaseRepository2<ItemBurnRequirement>(itemBurnRequirementRemoteDataSource)
