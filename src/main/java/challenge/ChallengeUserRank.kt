/*
 * Represents a user's rank in a challenge with score, coins, xp, an optional Outfit and a hex
 * code, and passes it through an Android Parcel. writeToParcel and the nested creator must agree
 * on field order. The outfit's presence flag and payload sit between userChallengeId and verified.
 */
package challenge

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Outfit

data class ChallengeUserRank(val rank: Int, val userId: Long,
                             val nick: String?, val score: Double,
                             val coins: Int, val xp: Int,
                             val challengeId: Long, val superpower: Boolean,
                             val userChallengeId: Long, val outfit: Outfit?,
                             val verified: Boolean, val hexCode: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rank)
        parcel.writeLong(userId)
        parcel.writeString(nick)
        parcel.writeDouble(score)
        parcel.writeInt(coins)
        parcel.writeInt(xp)
        parcel.writeLong(challengeId)
        parcel.writeInt(if (superpower) 1 else 0)
        parcel.writeLong(userChallengeId)
        // Writes 0 for a missing outfit, otherwise 1 followed by the outfit's own data.
        // Outfit.CREATOR must read exactly that data so that the later verified flag and hexCode
        // line up.
        if (outfit == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            outfit.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeString(hexCode)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChallengeUserRank> = ChallengeUserRankCreator()
    }

    class ChallengeUserRankCreator : Parcelable.Creator<ChallengeUserRank> {
        /**
         * Arguments run left to right, so each read takes the next written value; for example, the
         * int after challengeId becomes superpower.
         */
        override fun createFromParcel(parcel: Parcel): ChallengeUserRank
                = ChallengeUserRank(parcel.readInt(),
                parcel.readLong(), parcel.readString(), parcel.readDouble(),
                parcel.readInt(), parcel.readInt(), parcel.readLong(),
                parcel.readInt() != 0, parcel.readLong(),
                if (parcel.readInt()==0) null else Outfit.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0, parcel.readString())


        override fun newArray(size: Int) = arrayOfNulls<ChallengeUserRank>(size)

    }
}
