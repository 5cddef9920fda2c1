/*
 * Builds a superpower repository by passing the given remote source and null for the local source
 * and pager.
 */
package app.superpower3

import app.model.item.Superpower
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class SuperpowerRepository(
    superpowerRemoteDataSource: RetrofitDataSourceBase<Superpower>,
) : BaseRepository<Superpower>(
    localDataSource = null,
    remoteDataSource = superpowerRemoteDataSource,
    pager = null
)
