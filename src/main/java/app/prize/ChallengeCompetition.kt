/*
 * Parcels the competition by hand: scalar fields go first in declaration order, then the match
 * count, then each match through Match's own writeToParcel. ChallengeCompetitionCreator reads that
 * sequence back, rebuilding the matches with Match.CREATOR, and the companion publishes it as the
 * static CREATOR.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable
import app.match.Match

/**
 * A competition (league and season) that a challenge is played on, with its matches.
 */
data class ChallengeCompetition(
    val id: Long,
    val competitionId: Long,
    val competitionName: String?,
    val logoUrl: String?,
    val seasonId: Long,
    val seasonName: String?,
    val matches: List<Match>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(competitionId)
        out.writeString(competitionName)
        out.writeString(logoUrl)
        out.writeLong(seasonId)
        out.writeString(seasonName)
        // Matches are written inline with no tag, so the reader needs this count to know how many
        // follow; an empty list writes 0 and reads back empty.
        out.writeInt(matches.size)
        for (match in matches) {
            match.writeToParcel(out, flags)
        }
    }

    class ChallengeCompetitionCreator : Parcelable.Creator<ChallengeCompetition> {
        override fun createFromParcel(parcel: Parcel): ChallengeCompetition {
            val id = parcel.readLong()
            val competitionId = parcel.readLong()
            val competitionName = parcel.readString()
            val logoUrl = parcel.readString()
            val seasonId = parcel.readLong()
            val seasonName = parcel.readString()
            val size = parcel.readInt()
            val matches = ArrayList<Match>(size)
            // Each Match.CREATOR call must consume exactly what one writeToParcel wrote, or the
            // next match starts reading at the wrong place.
            repeat(size) { matches.add(Match.CREATOR.createFromParcel(parcel)) }
            return ChallengeCompetition(id, competitionId, competitionName, logoUrl, seasonId, seasonName, matches)
        }

        override fun newArray(size: Int): Array<ChallengeCompetition?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ChallengeCompetitionCreator()
    }
}
