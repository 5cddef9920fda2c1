/*
 * Repository for SyneNia with only a remote data source; the other two BaseRepository arguments
 * are null.
 */
package app.eldelin

import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase
import shop.synenia.SyneNia

internal class EldeLinRepository(remoteDataSource: RetrofitDataSourceBase<SyneNia>) :
   BaseRepository<SyneNia>(
      null,
      remoteDataSource,
      null
   )
