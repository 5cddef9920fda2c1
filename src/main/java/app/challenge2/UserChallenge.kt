/*
 * Moves a user's challenge entry between Android components through a Parcel, including its
 * lineups, formation, user, rewards and superpowers. writeToParcel writes each field in a fixed
 * order, and UserChallengeCreator.createFromParcel reads them back in that same order, so the two
 * methods must always change together. Each nullable non-string field is written with an int flag
 * first, 0 for null and 1 for present. Each list is written with its count first. Nested objects
 * are written by their own writeToParcel and read back through their own CREATOR.
 */
package app.challenge2

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Superpower
import app.user3.User

/**
 * score and xp are var, so they can change after construction, and the parcel carries whatever
 * value they hold when writeToParcel runs.
 */
data class UserChallenge(
    val challengeId: Long,
    val challengeLineups: List<ChallengeLineup>,
    val formation: UserChallengeFormation?,
    val id: Long,
    val joined: String?,
    var score: Double,
    val totalScore: Double,
    val user: User?,
    var xp: Int,
    val totalXp: Int,
    val triviaXp: Int,
    val coins: Int,
    val rankCoins: Int,
    val triviaScore: Double?,
    val challengeRank: Int?,

    val superpower: Boolean?,
    val superpowerCoins: Int?,
    val superpowerXp: Int?,

    val superpowers: List<Superpower>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(challengeId)
        // Lists are written as a count followed by each element's own parcel data
        parcel.writeInt(challengeLineups.size)
        for (lineup in challengeLineups) {
            lineup.writeToParcel(parcel, flags)
        }
        // A null formation writes only the 0 flag and no formation data, so the reader must not
        // call the formation creator in that case.
        if (formation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            formation.writeToParcel(parcel, flags)
        }
        parcel.writeLong(id)
        // writeString accepts null, so joined needs no separate presence flag, unlike the nullable
        // numbers further down.
        parcel.writeString(joined)
        parcel.writeDouble(score)
        parcel.writeDouble(totalScore)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeInt(xp)
        parcel.writeInt(totalXp)
        parcel.writeInt(triviaXp)
        parcel.writeInt(coins)
        parcel.writeInt(rankCoins)

        // For example, a triviaScore of 3.5 writes 1 and then 3.5, while null writes just 0, so
        // the reader must check the flag before reading a double.
        if (triviaScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(triviaScore)
        }
        if (challengeRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(challengeRank)
        }
        if (superpower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is sent as an int, 1 for true and 0 for false, because the read side
            // treats any nonzero int as true.
            parcel.writeInt(if (superpower) 1 else 0)
        }
        if (superpowerCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(superpowerCoins)
        }
        if (superpowerXp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(superpowerXp)
        }
        parcel.writeInt(superpowers.size)
        for (item in superpowers) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }



    class UserChallengeCreator : Parcelable.Creator<UserChallenge> {
        /**
         * Every read here mirrors a write in writeToParcel, with the same type and position. One
         * mismatch shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): UserChallenge {
            val challengeId = parcel.readLong()

            val lineupCount = parcel.readInt()
            // The written count sizes the list up front. The loop then calls ChallengeLineup's
            // creator exactly that many times, which leaves the read position on the formation
            // flag.
            val challengeLineups = ArrayList<ChallengeLineup>(lineupCount)
            var i = 0
            while (i != lineupCount) {
                challengeLineups.add(ChallengeLineup.CREATOR.createFromParcel(parcel))
                i++
            }

            // A 0 flag means nothing else was written for the formation, so the creator is skipped
            // and the next read is id.
            val formation = if (parcel.readInt() == 0) null else UserChallengeFormation.CREATOR.createFromParcel(parcel)
            val id = parcel.readLong()
            val joined = parcel.readString()
            val score = parcel.readDouble()
            val totalScore = parcel.readDouble()
            val user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            val xp = parcel.readInt()
            val totalXp = parcel.readInt()
            val triviaXp = parcel.readInt()
            val coins = parcel.readInt()
            val rankCoins = parcel.readInt()

            val triviaScore: Double? = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }

            val challengeRank: Int? = if (parcel.readInt() != 0) parcel.readInt() else null

            // When present, the field takes two ints: the flag, then the value, which becomes true
            // if it is nonzero.
            val superpower: Boolean? = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }

            val superpowerCoins: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val superpowerXp: Int? = if (parcel.readInt() != 0) parcel.readInt() else null

            // The superpower list is written last, so reading this count and its elements finishes
            // the parcel data for this object.
            val superpowerCount = parcel.readInt()
            val superpowers = ArrayList<Superpower>(superpowerCount)
            var j = 0
            while (j != superpowerCount) {
                superpowers.add(Superpower.CREATOR.createFromParcel(parcel))
                j++
            }

            return UserChallenge(
                challengeId,
                challengeLineups,
                formation,
                id,
                joined,
                score,
                totalScore,
                user,
                xp,
                totalXp,
                triviaXp,
                coins,
                rankCoins,
                triviaScore,
                challengeRank,

                superpower,
                superpowerCoins,
                superpowerXp,

                superpowers
            )
        }

        override fun newArray(size: Int): Array<UserChallenge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserChallenge> = UserChallengeCreator()
    }
}
