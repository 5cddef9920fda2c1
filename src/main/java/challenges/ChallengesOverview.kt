/*
 * Carries a user's challenge totals, placement counts, high score and challenge list between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so changing either side alone breaks unparcelling.
 */
package challenges

import android.os.Parcel
import android.os.Parcelable
import app.prize.Challenge

data class ChallengesOverview(
    val userId: Long,
    val totalChallenges: Int,
    val won: Int,
    val top10: Int,
    val top25: Int,
    val highscore: Double,
    val challenges: List<Challenge>

) : Parcelable {

    /**
     * The list is stored as a count followed by each challenge; a count of 3 reads three Challenge
     * entries, and 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt().let { size ->
            ArrayList<Challenge>(size).apply { repeat(size) { add(Challenge.CREATOR.createFromParcel(parcel)) } }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(totalChallenges)
        parcel.writeInt(won)
        parcel.writeInt(top10)
        parcel.writeInt(top25)
        parcel.writeDouble(highscore)
        // Writing the size first tells the reader how many challenges follow.
        parcel.writeInt(challenges.size)
        for (challenge in challenges) {
            challenge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengesOverview> = object : Parcelable.Creator<ChallengesOverview> {
            override fun createFromParcel(parcel: Parcel): ChallengesOverview? {
                return ChallengesOverview(parcel)
            }

            override fun newArray(size: Int): Array<ChallengesOverview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
