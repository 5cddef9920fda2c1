/*
 * Defines four singleton period kinds that are Parcelable through @Parcelize, so a chosen kind can
 * be put into a Bundle. Because the class is sealed, a when over it can be checked for
 * exhaustiveness.
 */
package ranking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ranking's period kind; Month, GameWeek and Year come with a list of periods to pick from.
 */
sealed class PeriodCategory : Parcelable {

    @Parcelize
    object Overall : PeriodCategory()

    @Parcelize
    object Month : PeriodCategory()

    @Parcelize
    object GameWeek : PeriodCategory()

    @Parcelize
    object Year : PeriodCategory()
}
