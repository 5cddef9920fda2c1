/*
 * Describes one row of a challenge leaderboard and writes it to an Android Parcel field by field.
 * Its nested creator reads the same fields back in the same order. Booleans travel as ints, and
 * the optional Avatar is preceded by a presence flag. The writer and the reader must therefore
 * stay in lockstep, and any reordered or added field must change both sides.
 */
package challenge

import android.os.Parcel
import android.os.Parcelable

data class ChallengeLeaderboardRecord(val userId: Long, val nick: String?,
                                      val userChallengeId: Long, val rank: Int,
                                      val totalScore: Double, val rankCoins: Long,
                                      val teamXp: Long, val triviaXp: Long,
                                      val verified: Boolean, val superpower: Boolean,
                                      val avatar: Avatar?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(nick)
        parcel.writeLong(userChallengeId)
        parcel.writeInt(rank)
        parcel.writeDouble(totalScore)
        parcel.writeLong(rankCoins)
        parcel.writeLong(teamXp)
        parcel.writeLong(triviaXp)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeInt(if (superpower) 1 else 0)
        // A lone 0 marks a missing avatar; a 1 is followed by the avatar's two strings, written
        // inline by Avatar itself.
        if(avatar == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            avatar.writeToParcel(parcel,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeLeaderboardRecord> =
                ChallengeLeaderboardRecordCreator()
    }

    class ChallengeLeaderboardRecordCreator :
            Parcelable.Creator<ChallengeLeaderboardRecord> {
        /**
         * Arguments run left to right, so each read takes the next value in write order; for
         * example, the third read is a long that becomes userChallengeId.
         */
        override fun createFromParcel(parcel: Parcel) = ChallengeLeaderboardRecord(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else Avatar.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<ChallengeLeaderboardRecord>(size)

    }
}
