/*
 * Describes an upcoming match for a team, including the team's standing, its form and an optional
 * player status, and moves it through an Android Parcel. writeToParcel emits the fields in
 * declaration order, and createFromParcel consumes them in the same order. An int marker comes
 * before the nullable status, so the reader knows whether a nested PlayerStatus follows.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class NextMatch(
    val matchId: Long,
    val matchDate: String,
    val teamId: Long,
    val teamCode: String,
    val teamLogo: String,
    val teamScore: Double,
    val seasonId: Long,
    val competitionId: Long,
    val form: String?,
    val rank: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val status: PlayerStatus?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NextMatch> {

            override fun createFromParcel(parcel: Parcel): NextMatch =
                NextMatch(
                    matchId = parcel.readLong(),
                    matchDate = parcel.readString()!!,
                    teamId = parcel.readLong(),
                    teamCode = parcel.readString()!!,
                    teamLogo = parcel.readString()!!,
                    teamScore = parcel.readDouble(),
                    seasonId = parcel.readLong(),
                    competitionId = parcel.readLong(),
                    form = parcel.readString(),
                    rank = parcel.readInt(),
                    goalsFor = parcel.readInt(),
                    goalsAgainst = parcel.readInt(),
                    status = if (parcel.readInt() == 0) null else PlayerStatus.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<NextMatch?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(matchId)
        parcel.writeString(matchDate)
        parcel.writeLong(teamId)
        parcel.writeString(teamCode)
        parcel.writeString(teamLogo)
        parcel.writeDouble(teamScore)
        parcel.writeLong(seasonId)
        parcel.writeLong(competitionId)
        parcel.writeString(form)
        parcel.writeInt(rank)
        parcel.writeInt(goalsFor)
        parcel.writeInt(goalsAgainst)
        // Writes 0 when there is no status, and 1 ahead of the nested status fields, matching the
        // check in createFromParcel.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }
}
