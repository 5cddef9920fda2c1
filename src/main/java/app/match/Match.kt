/*
 * Carries one match across a Parcel. writeToParcel flattens every field, MatchCreator rebuilds the
 * Match from those values, and CREATOR is the static field Android looks up to find the creator.
 */
package app.match

import android.os.Parcel
import android.os.Parcelable

/**
 * One match of a challenge competition, between a home and an away contestant (club).
 * matchStatus holds the feed's status (Fixture, Playing, Played, Cancelled, ...), read through
 * StatusMapper.
 */
data class Match(
    val id: Long,
    val matchId: Long,
    val challengeCompetitionId: Long,
    val matchDate: String?,
    val startTime: String?,
    val matchStatus: String?,
    val homeContestantId: Long,
    val homeContestantName: String?,
    val homeContestantCode: String?,
    val homeContestantLogo: String?,
    val homeContestantScore: String?,
    val homeContestantHidden: Boolean,
    val awayContestantId: Long,
    val awayContestantName: String?,
    val awayContestantCode: String?,
    val awayContestantLogo: String?,
    val awayContestantScore: String?,
    val awayContestantHidden: Boolean,
    val goalsHome: String?,
    val goalsAway: String?
) : Parcelable {

    /**
     * Returns 0 because a Match holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order. A field added or moved here must be read at the
        // same place in createFromParcel, or every later field is read from the wrong bytes.
        out.writeLong(id)
        out.writeLong(matchId)
        out.writeLong(challengeCompetitionId)
        out.writeString(matchDate)
        out.writeString(startTime)
        out.writeString(matchStatus)
        out.writeLong(homeContestantId)
        out.writeString(homeContestantName)
        out.writeString(homeContestantCode)
        out.writeString(homeContestantLogo)
        out.writeString(homeContestantScore)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (homeContestantHidden) 1 else 0)
        out.writeLong(awayContestantId)
        out.writeString(awayContestantName)
        out.writeString(awayContestantCode)
        out.writeString(awayContestantLogo)
        out.writeString(awayContestantScore)
        out.writeInt(if (awayContestantHidden) 1 else 0)
        out.writeString(goalsHome)
        out.writeString(goalsAway)
    }

    class MatchCreator : Parcelable.Creator<Match> {
        // Arguments are read in write order.
        override fun createFromParcel(parcel: Parcel) = Match(
            id = parcel.readLong(),
            matchId = parcel.readLong(),
            challengeCompetitionId = parcel.readLong(),
            matchDate = parcel.readString(),
            startTime = parcel.readString(),
            matchStatus = parcel.readString(),
            homeContestantId = parcel.readLong(),
            homeContestantName = parcel.readString(),
            homeContestantCode = parcel.readString(),
            homeContestantLogo = parcel.readString(),
            homeContestantScore = parcel.readString(),
            homeContestantHidden = parcel.readInt() != 0,
            awayContestantId = parcel.readLong(),
            awayContestantName = parcel.readString(),
            awayContestantCode = parcel.readString(),
            awayContestantLogo = parcel.readString(),
            awayContestantScore = parcel.readString(),
            awayContestantHidden = parcel.readInt() != 0,
            goalsHome = parcel.readString(),
            goalsAway = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = MatchCreator()
    }
}
