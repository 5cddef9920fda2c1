/*
 * Flattens one team's entry into an Android Parcel and rebuilds it: two ints, a count-prefixed
 * list of lineups, a name, a formation, a score and a user. Nested objects write themselves
 * through their own writeToParcel and are read back through their own creators, so the reader
 * depends on each nested type reading exactly what it wrote.
 */
package app.scoring

import android.os.Parcel
import android.os.Parcelable
import app.challenge2.ChallengeLineup
import app.challenge2.UserChallengeFormation
import app.user3.User

data class TeamStats(
    private val id: Int,
    private val challengeId: Int,
    val challengeLineups: List<ChallengeLineup>,
    private val challengeName: String,
    val formation: UserChallengeFormation,
    val score: Double,
    private val user: User
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { ChallengeLineup.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        UserChallengeFormation.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(challengeId)
        // The size comes before the items so the reader knows how many lineups to create. An empty
        // list writes 0, and reading then creates none.
        dest.writeInt(challengeLineups.size)
        for (lineup in challengeLineups) {
            lineup.writeToParcel(dest, flags)
        }
        dest.writeString(challengeName)
        // Neither formation nor user gets a null marker. The reader always calls their creators,
        // which matches their non-null types.
        formation.writeToParcel(dest, flags)
        dest.writeDouble(score)
        user.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamStats> {
        override fun createFromParcel(parcel: Parcel): TeamStats {
            return TeamStats(parcel)
        }

        override fun newArray(size: Int): Array<TeamStats?> {
            return arrayOfNulls(size)
        }
    }

}
