/*
 * Defines superpower access: the generic ItemRepository operations plus three user-challenge
 * calls. Each call takes a QueryParam and returns a flow of Result holding superpower lists or
 * Unit.
 */
package app.superpower

import app.model.item.Superpower
import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.Flow

interface SuperpowerService : ItemRepository<Superpower> {
    fun getAllUserChallengeSuperpowers(
        queryParam: QueryParam
    ): Flow<Result<List<Superpower>>>

    fun addSuperpowerToChallenge(
        queryParam: QueryParam
    ): Flow<Result<Unit>>

    fun removeSuperpowerFromChallenge(
        queryParam: QueryParam
    ): Flow<Result<Unit>>
}
