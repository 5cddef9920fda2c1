/*
 * Holds three string lists, for week, month and year, and lets them travel in an Android Parcel. A
 * separate creator class rebuilds the object. The writer and the creator must keep the same order
 * (week, then month, then year), because the parcel stores no field names.
 */
package leaderboard

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardPeriodCategory(
    val week: List<String>,
    val month: List<String>,
    val year: List<String>
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(week)
        out.writeStringList(month)
        out.writeStringList(year)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardPeriodCategory> = LeaderboardPeriodCategoryCreator()
    }
}

class LeaderboardPeriodCategoryCreator : Parcelable.Creator<LeaderboardPeriodCategory> {
    /**
     * Reads the three lists back in exactly the order writeToParcel wrote them. Swapping two lines
     * here would silently swap the periods.
     */
    override fun createFromParcel(parcel: Parcel): LeaderboardPeriodCategory {
        return LeaderboardPeriodCategory(
            week = parcel.createStringArrayList() as List<String>,
            month = parcel.createStringArrayList() as List<String>,
            year = parcel.createStringArrayList() as List<String>,
        )
    }

    override fun newArray(size: Int): Array<LeaderboardPeriodCategory?> {
        return arrayOfNulls(size)
    }
}
