/*
 * Extends the SyneNia item repository contract with getCoins, whose flow yields
 * AppEldeLinService's coin-pack response.
 */
package app.synenia

import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import shop.synenia.SyneNia

interface EldeLinService : ItemRepository<SyneNia> {
    fun getCoins(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<AppEldeLinService.GetCoinsResponse>>
}
