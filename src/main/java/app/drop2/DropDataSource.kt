/*
 * Hands a remote Drop data source to the base repository and defines the status filters for drop
 * list requests.
 */
package app.drop2

import android.os.Parcelable
import app.drop.Drop
import app.repository.BaseRepositoryV2
import app.repository.RetrofitDataSource2Base
import kotlinx.parcelize.Parcelize

class DropDataSource(dropRemoteDataSource: RetrofitDataSource2Base<Drop>) : BaseRepositoryV2<Drop>(dropRemoteDataSource) {

    /**
     * Being Parcelable lets a chosen filter pass through Android bundles.
     */
    sealed class DropStatus : Parcelable {
        @Parcelize
        object AllStatuses : DropStatus()

        @Parcelize
        object PublishedStatus : DropStatus()

        @Parcelize
        object SoldOutStatus : DropStatus()
    }
}
