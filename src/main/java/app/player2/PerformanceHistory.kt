/*
 * Bundles a season's match list with rank, average score and average xp figures and serializes
 * them through an Android Parcel. The match list goes first, as a count followed by each Match's
 * own fields, and the scalar fields come after it. createFromParcel reads everything back in
 * exactly that order; the count must come before the matches so the reader knows how many to
 * rebuild.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class PerformanceHistory(
    val matches: List<Match>,
    val position: String?,
    val rankAll: Int,
    val rankPosition: Int,
    val scoreAvg: Double,
    val seasonId: Long,
    val xpAvg: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PerformanceHistory> {

            override fun createFromParcel(parcel: Parcel): PerformanceHistory =
                PerformanceHistory(
                    matches = mutableListOf<Match>().apply {
                        // With a count of zero the loop never runs and matches is an empty list.
                        repeat(parcel.readInt()) {
                            add(Match.CREATOR.createFromParcel(parcel))
                        }
                    },
                    position = parcel.readString(),
                    rankAll = parcel.readInt(),
                    rankPosition = parcel.readInt(),
                    scoreAvg = parcel.readDouble(),
                    seasonId = parcel.readLong(),
                    xpAvg = parcel.readInt()
                )

            override fun newArray(size: Int): Array<PerformanceHistory?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(matches.size)
        matches.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(position)
        parcel.writeInt(rankAll)
        parcel.writeInt(rankPosition)
        parcel.writeDouble(scoreAvg)
        parcel.writeLong(seasonId)
        parcel.writeInt(xpAvg)
    }
}
