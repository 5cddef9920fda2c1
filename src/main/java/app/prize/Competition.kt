/*
 * Carries a competition, its season and its list of matches through an Android Parcel.
 * writeToParcel lays the fields out in a fixed sequence, and CompetitionCreator reads them back in
 * that same sequence, handing each match to Match.CREATOR, so both sides must change together.
 * copyWithMatches builds a variant with a new match list.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable
import app.match.Match

data class Competition(
    val competitionId: Long,
    val competitionLogo: String?,
    val competitionName: String?,
    val id: Long,
    val matches: List<Match>,
    val seasonId: Long,
    val seasonName: String?
) : Parcelable {

    class CompetitionCreator : Parcelable.Creator<Competition> {
        override fun createFromParcel(parcel: Parcel): Competition {
            val competitionId = parcel.readLong()
            val competitionLogo = parcel.readString()
            val competitionName = parcel.readString()
            val id = parcel.readLong()
            // The count written before the matches decides how many Match records are read; with
            // 0, none are read and the list comes back empty.
            val size = parcel.readInt()
            val matches = ArrayList<Match>(size)
            repeat(size) { matches.add(Match.CREATOR.createFromParcel(parcel)) }
            return Competition(
                competitionId = competitionId,
                competitionLogo = competitionLogo,
                competitionName = competitionName,
                id = id,
                matches = matches,
                seasonId = parcel.readLong(),
                seasonName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Competition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(competitionId)
        parcel.writeString(competitionLogo)
        parcel.writeString(competitionName)
        parcel.writeLong(id)
        // 先寫入數量，再逐場寫入比賽，無逐項標記
        parcel.writeInt(matches.size)
        for (match in matches) {
            match.writeToParcel(parcel, flags)
        }
        parcel.writeLong(seasonId)
        parcel.writeString(seasonName)
    }

    companion object {
        @JvmField
        val CREATOR = CompetitionCreator()

        @JvmStatic
        fun copyWithMatches(competition: Competition, matches: ArrayList<Match>): Competition {
            return competition.copy(
                competitionId = competition.competitionId,
                competitionLogo = competition.competitionLogo,
                competitionName = competition.competitionName,
                id = competition.id,
                matches = matches,
                seasonId = competition.seasonId,
                seasonName = competition.seasonName
            )
        }
    }
}
