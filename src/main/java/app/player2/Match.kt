/*
 * Holds one match's result, score, team and xp values and flattens them into an Android Parcel.
 * writeToParcel and createFromParcel handle the six fields in the same fixed order. Reads are
 * positional, so reordering or adding a field on only one side shifts every later read.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class Match(
    val matchDetailsId: Long,
    val result: String,
    val score: Double,
    val teamId: Long,
    val teamLogo: String,
    val xp: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Match> {

            override fun createFromParcel(parcel: Parcel): Match =
                Match(
                    matchDetailsId = parcel.readLong(),
                    result = parcel.readString()!!,
                    score = parcel.readDouble(),
                    teamId = parcel.readLong(),
                    teamLogo = parcel.readString()!!,
                    xp = parcel.readInt()
                )

            override fun newArray(size: Int): Array<Match?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(matchDetailsId)
        parcel.writeString(result)
        parcel.writeDouble(score)
        parcel.writeLong(teamId)
        parcel.writeString(teamLogo)
        parcel.writeInt(xp)
    }
}
