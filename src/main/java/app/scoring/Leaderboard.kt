/*
 * Carries a challenge name, a list of user ranks and a user challenge id through an Android
 * Parcel. The parcel constructor reads back exactly what writeToParcel writes, in the same order:
 * a string, a count-prefixed rank list, then a long.
 */
package app.scoring

import android.os.Parcel
import android.os.Parcelable
import challenge.ChallengeUserRank

data class Leaderboard(
    private val challengeName: String,
    val ranks: List<ChallengeUserRank>,
    private val userChallengeId: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { ChallengeUserRank.CREATOR.createFromParcel(parcel) },
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challengeName)
        // The parcel constructor uses this count to build its list, so three ranks write 3
        // followed by three rank records, and reading calls the rank creator three times.
        dest.writeInt(ranks.size)
        for (rank in ranks) {
            rank.writeToParcel(dest, flags)
        }
        dest.writeLong(userChallengeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Leaderboard> {
            override fun createFromParcel(parcel: Parcel) =
                Leaderboard(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<Leaderboard?>(size)
        }
    }

}
