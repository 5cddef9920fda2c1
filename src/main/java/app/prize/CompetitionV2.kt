/*
 * Parcels a competition id and logo, written and read as a long then a string in that order.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

data class CompetitionV2(
    val competitionId: Long,
    val competitionLogo: String,
) : Parcelable {
    class CompetitionV2Creator : Parcelable.Creator<CompetitionV2> {
        override fun createFromParcel(parcel: Parcel): CompetitionV2 {
            return CompetitionV2(
                competitionId = parcel.readLong(),
                competitionLogo = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CompetitionV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(competitionId)
        parcel.writeString(competitionLogo)
    }

    companion object {
        @JvmField
        val CREATOR = CompetitionV2Creator()
    }
}
