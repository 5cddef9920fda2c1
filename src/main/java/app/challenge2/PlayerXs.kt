/*
 * Flattens a player record into an Android Parcel and rebuilds it from one, so it can be passed
 * between components. writeToParcel writes each field in a fixed order, and
 * PlayerCreator.createFromParcel reads the values back in that same order. The two nullable
 * non-string fields, starting11 and scoreBoost, are each preceded by an int flag. The reader
 * checks that flag before reading the value.
 */
package app.challenge2

import android.os.Parcel
import android.os.Parcelable
import app.player.ScoreBoost

data class PlayerXs(
    val activeStatus: String?,
    val id: Long,
    val imagecard: String?,
    val jersyNumber: Int,
    val nick: String?,
    val position: String?,
    var playerXp: Int,
    var playerScore: Double,
    var tfcScore: Double,
    val teamCode: String?,
    val countryCode: String?,
    var goals: Int,
    var assists: Int,
    val teamColor: String?,
    var isCurrentMatchLive: Boolean,
    val match_position: String?,
    var substitute: Boolean,
    var yellowCardCount: Int,
    var redCardCount: Int,
    val teamLogo: String?,
    val starting11: Boolean?,
    val teamId: Int,
    val scarcityBackgroundUrl: String?,
    var scoreBoost: ScoreBoost?

) : Parcelable {

    class PlayerCreator : Parcelable.Creator<PlayerXs> {
        override fun createFromParcel(parcel: Parcel): PlayerXs {
            // Arguments are read positionally and must mirror the write order in writeToParcel
            // exactly. Swapping two reads, or adding a field on only one side, shifts every later
            // value, and the object is rebuilt with the wrong data.
            return PlayerXs(
                parcel.readString(), // activeStatus
                parcel.readLong(),   // id
                parcel.readString(), // imagecard
                parcel.readInt(),    // jersyNumber
                parcel.readString(), // nick
                parcel.readString(), // position
                parcel.readInt(),    // playerXp
                parcel.readDouble(), // playerScore
                parcel.readDouble(), // tfcScore
                parcel.readString(), // teamCode
                parcel.readString(), // countryCode
                parcel.readInt(),    // goals
                parcel.readInt(),    // assists
                parcel.readString(), // teamColor
                parcel.readInt() != 0, // isCurrentMatchLive
                parcel.readString(), // match_position
                parcel.readInt() != 0, // substitute
                parcel.readInt(),    // yellowCardCount
                parcel.readInt(),    // redCardCount
                parcel.readString(), // teamLogo
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, // starting11
                parcel.readInt(),    // teamId
                parcel.readString(), // scarcityBackgroundUrl
                if (parcel.readInt() != 0) ScoreBoost.CREATOR.createFromParcel(parcel) else null // scoreBoost
            )
        }

        /**
         * Arrays start filled with nulls, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<PlayerXs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on PlayerXs, where Android looks up the
         * creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerXs> = PlayerCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activeStatus)
        out.writeLong(id)
        out.writeString(imagecard)
        out.writeInt(jersyNumber)
        out.writeString(nick)
        out.writeString(position)
        out.writeInt(playerXp)
        out.writeDouble(playerScore)
        out.writeDouble(tfcScore)
        out.writeString(teamCode)
        out.writeString(countryCode)
        out.writeInt(goals)
        out.writeInt(assists)
        out.writeString(teamColor)
        // Booleans travel as ints. The reader treats any nonzero value as true.
        out.writeInt(if (isCurrentMatchLive) 1 else 0)
        out.writeString(match_position)
        out.writeInt(if (substitute) 1 else 0)
        out.writeInt(yellowCardCount)
        out.writeInt(redCardCount)
        out.writeString(teamLogo)
        // Nullable Boolean encoding: null writes a single 0, and a value writes 1 then 1 or 0. For
        // example, false becomes the two ints 1, 0.
        if (starting11 == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (starting11) 1 else 0)
        }
        out.writeInt(teamId)
        out.writeString(scarcityBackgroundUrl)
        // The var property is copied to a local so the null check smart-casts and the value cannot
        // change between the check and the write.
        val scoreBoost = this.scoreBoost
        // Writes a presence flag of 0 or 1. The reader calls ScoreBoost.CREATOR only when the flag
        // is nonzero.
        if (scoreBoost == null) out.writeInt(0)
        else {
            out.writeInt(1)
            scoreBoost.writeToParcel(out, flags)
        }
    }
}
