/*
 * Builds a repository with no local source, only the remote source and an optional Pager, and
 * defines the types that describe a challenge query. ChallengeListMode is the item that
 * ChallengeRemoteDataSource.getAll reads to pick its endpoint.
 */
package data.challenge

import android.os.Parcelable
import androidx.paging.Pager
import app.prize.Challenge
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.RetrofitDataSourceBase
import kotlinx.parcelize.Parcelize

class ChallengeV2Pager(
    remoteDataSource: RetrofitDataSourceBase<Challenge>,
    pager: Pager<QueryParam, Challenge>?
) : BaseRepository<Challenge>(
    localDataSource = null,
    remoteDataSource = remoteDataSource,
    pager = pager
) {
    /**
     * Each category object is Parcelable and has a fixed name string.
     */
    sealed class ChallengeCategory(val name: String) : Parcelable {
        @Parcelize
        object UpcomingChallengeCategory : ChallengeCategory("UPCOMING")

        @Parcelize
        object MyChallengesCategory : ChallengeCategory("MY_CHALLENGES")

        @Parcelize
        object LiveChallengeCategory : ChallengeCategory("LIVE")

        @Parcelize
        object DivisionsChallengeCategory : ChallengeCategory("DIVISIONS")
    }

    sealed class ChallengeListMode {
        object ChallengeListModeOne : ChallengeListMode()
        object ChallengeListModeTwo : ChallengeListMode()
    }

    /**
     * With no arguments, the category is UPCOMING and competitionId is null.
     */
    data class ChallengeV2QueryParams(
        val category: ChallengeCategory = ChallengeCategory.UpcomingChallengeCategory,
        val competitionId: Long? = null
    )

}
