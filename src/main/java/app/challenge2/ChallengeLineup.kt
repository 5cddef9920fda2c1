/*
 * Holds one challenge lineup entry and converts it to and from an Android Parcel. writeToParcel
 * and createFromParcel must handle the fields in the same order, with an int flag before each
 * nullable nested object.
 */
package app.challenge2

import android.os.Parcel
import android.os.Parcelable
import app.player.ScoreBoost

data class ChallengeLineup(
    val id: Long,
    var player: SquadPlayer?,
    var score: Double,
    val slot: String?,
    val userChallengeId: Long,
    var xp: Int,
    var live: Boolean,
    val scoreBoost: ScoreBoost?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // A 0 or 1 flag comes first so the reader knows whether nested SquadPlayer data follows.
        if (player == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            player!!.writeToParcel(out, flags)
        }
        out.writeDouble(score)
        out.writeString(slot)
        out.writeLong(userChallengeId)
        out.writeInt(xp)
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        out.writeInt(if (live) 1 else 0)
        if (scoreBoost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            scoreBoost.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChallengeLineup> {
        override fun createFromParcel(parcel: Parcel): ChallengeLineup {
            return ChallengeLineup(
                parcel.readLong(),
                when (parcel.readInt()) {
                    // Flag 0 means no player was written. Any other value reads a nested
                    // SquadPlayer from the same parcel position.
                    0 -> null
                    else -> parcel.run { SquadPlayer.CREATOR.createFromParcel(this) }
                },
                parcel.readDouble(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    // Same flag rule as the player: the boost is read only when a non-zero flag
                    // precedes it.
                    0 -> null
                    else -> parcel.run { ScoreBoost.CREATOR.createFromParcel(this) }
                }
            )
        }

        override fun newArray(size: Int): Array<ChallengeLineup?> {
            return arrayOfNulls(size)
        }
    }

}
