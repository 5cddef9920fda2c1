/*
 * Holds twenty reward and progress values (experience, coins, ranks, level names with their
 * experience bounds, and two doubles) and moves them through an Android Parcel. Parcels carry no
 * field names, so the parcel constructor and writeToParcel must list the same fields in the same
 * order with the same types.
 */
package app.scoring

import android.os.Parcel
import android.os.Parcelable

data class Rewards(
    val triviaXp: Int,
    val teamXp: Int,
    val triviaCoins: Int,
    val rankCoins: Int,
    private val rank: Int,
    private val correct: Int,
    private val questionsTotal: Int,
    private val level: String,
    val lowerLevel: String,
    val lowerLevelXp: Int,
    val upperLevel: String,
    val upperLevelXp: Int,
    val userXp: Int,
    val skillDiff: Double,
    val allTimeScore: Double,
    val allTimeRank: Int,
    val userCoins: Int,
    val userNetworth: Int,
    val superpowerCoins: Int,
    val superpowerXp: Int
) : Parcelable {
    /**
     * Each read takes the next value in write order. If two int writes were swapped, their values
     * would silently swap. If a read used the wrong type, every later value would shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(triviaXp)
        dest.writeInt(teamXp)
        dest.writeInt(triviaCoins)
        dest.writeInt(rankCoins)
        // The private fields rank, correct, questionsTotal and level are still written, so they
        // survive a round trip even though callers cannot read them.
        dest.writeInt(rank)
        dest.writeInt(correct)
        dest.writeInt(questionsTotal)
        dest.writeString(level)
        dest.writeString(lowerLevel)
        dest.writeInt(lowerLevelXp)
        dest.writeString(upperLevel)
        dest.writeInt(upperLevelXp)
        dest.writeInt(userXp)
        // Doubles take their own slots in the order written. They must be read back with
        // readDouble at the same position, between userXp and allTimeRank.
        dest.writeDouble(skillDiff)
        dest.writeDouble(allTimeScore)
        dest.writeInt(allTimeRank)
        dest.writeInt(userCoins)
        dest.writeInt(userNetworth)
        dest.writeInt(superpowerCoins)
        dest.writeInt(superpowerXp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rewards> {
            override fun createFromParcel(parcel: Parcel): Rewards {
                return Rewards(parcel)
            }

            override fun newArray(size: Int): Array<Rewards?> {
                return arrayOfNulls(size)
            }
        }
    }
}
