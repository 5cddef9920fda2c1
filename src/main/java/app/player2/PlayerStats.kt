/*
 * Implements Parcelable by hand: writeToParcel writes every constructor field in declaration
 * order, and CREATOR reads the same sequence back into a new instance. Nullable numbers go through
 * writeValue and readValue, which write a type tag before each value, so a null comes back as null
 * and the reader can cast to Double? or Int?. Strings go through writeString and readString, which
 * also keep null. A Parcel carries no field names, so adding, removing or reordering a field means
 * changing both sides at the same position, or every later field is read from the wrong place.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

/**
 * A player's season statistics for the profile: counts with their descriptions, and top stats with
 * their rank among totalPlayers. Any value may be missing.
 */
data class PlayerStats(
    val id: Long,
    val goals: Double?,
    val goalsDescription: String?,
    val goalAssists: Double?,
    val goalAssistsDescription: String?,
    val shotsOnTarget: Double?,
    val shotsOnTargetDescription: String?,
    val touches: Double?,
    val touchesDescription: String?,
    val passingPercentage: Double?,
    val passingPercentageDescription: String?,
    val successfulPasses: Double?,
    val successfulPassesDescription: String?,
    val duelsWon: Double?,
    val duelsWonDescription: String?,
    val midfielderBlockedShots: Double?,
    val midfielderBlockedShotsDescription: String?,
    val blockedShots: Double?,
    val blockedShotsDescription: String?,
    val successfulTackles: Double?,
    val successfulTacklesDescription: String?,
    val catches: Double?,
    val catchesDescription: String?,
    val saves: Double?,
    val savesDescription: String?,
    val cleanSheets: Double?,
    val cleanSheetsDescription: String?,
    val goalsConceded: Double?,
    val goalsConcededDescription: String?,
    val playedMatches: Double?,
    val playedMatchesRank: Int?,
    val startingEleven: Double?,
    val startingElevenRank: Int?,
    val subbedOn: Double?,
    val subbedOnRank: Int?,
    val minutesPerMatch: Double?,
    val minutesPerMatchRank: Int?,
    val mvpRound: Double?,
    val mvpRoundRank: Int?,
    val mvpMatch: Double?,
    val mvpMatchRank: Int?,
    val totalPlayers: Int?,
    val unit: String?
) : Parcelable {

    /**
     * Holds CREATOR, the factory Android looks up by the field name CREATOR when it unparcels a
     * PlayerStats.
     */
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerStats> {

            // Reads the fields in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): PlayerStats =
                PlayerStats(
                    parcel.readLong(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readString(),
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Double::class.java.classLoader) as Double?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readString()
                )

            // Returns an array of the requested length with every slot null, for unparcelling
            // arrays of PlayerStats.
            override fun newArray(size: Int): Array<PlayerStats?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes 43 values: the id, fourteen stat/description pairs, six stat/rank pairs, totalPlayers
     * and unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes out as a bare long: it is never null, so it needs no type tag, and the
        // reader must use readLong.
        parcel.writeLong(id)
        // Each count is tagged by writeValue, so a null survives; its description follows
        // immediately and must be read next.
        parcel.writeValue(goals)
        parcel.writeString(goalsDescription)
        parcel.writeValue(goalAssists)
        parcel.writeString(goalAssistsDescription)
        parcel.writeValue(shotsOnTarget)
        parcel.writeString(shotsOnTargetDescription)
        parcel.writeValue(touches)
        parcel.writeString(touchesDescription)
        parcel.writeValue(passingPercentage)
        parcel.writeString(passingPercentageDescription)
        parcel.writeValue(successfulPasses)
        parcel.writeString(successfulPassesDescription)
        parcel.writeValue(duelsWon)
        parcel.writeString(duelsWonDescription)
        // midfielderBlockedShots and blockedShots have the same types, so swapping these two pairs
        // on one side only would exchange their values with no error.
        parcel.writeValue(midfielderBlockedShots)
        parcel.writeString(midfielderBlockedShotsDescription)
        parcel.writeValue(blockedShots)
        parcel.writeString(blockedShotsDescription)
        parcel.writeValue(successfulTackles)
        parcel.writeString(successfulTacklesDescription)
        parcel.writeValue(catches)
        parcel.writeString(catchesDescription)
        parcel.writeValue(saves)
        parcel.writeString(savesDescription)
        parcel.writeValue(cleanSheets)
        parcel.writeString(cleanSheetsDescription)
        parcel.writeValue(goalsConceded)
        parcel.writeString(goalsConcededDescription)
        // From here on, each stat is followed by its Int? rank instead of a description.
        parcel.writeValue(playedMatches)
        // A rank written as an Int must be read back as Int?; reading it as Double? fails the cast
        // with ClassCastException.
        parcel.writeValue(playedMatchesRank)
        parcel.writeValue(startingEleven)
        parcel.writeValue(startingElevenRank)
        parcel.writeValue(subbedOn)
        parcel.writeValue(subbedOnRank)
        parcel.writeValue(minutesPerMatch)
        parcel.writeValue(minutesPerMatchRank)
        parcel.writeValue(mvpRound)
        parcel.writeValue(mvpRoundRank)
        parcel.writeValue(mvpMatch)
        parcel.writeValue(mvpMatchRank)
        // totalPlayers stands alone after the six stat/rank pairs.
        parcel.writeValue(totalPlayers)
        // unit comes last and matches the final readString of createFromParcel.
        parcel.writeString(unit)
    }
}
