/*
 * Parcels a sponsor banner tied to a challenge, writing two longs and three strings in a fixed
 * order that ChallengeSponsorCreator reads back the same way.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

data class Sponsor(
    val id: Long,
    val link: String,
    val bannerUrl: String,
    val challengeId: Long,
    val challengeName: String
) : Parcelable {

    class ChallengeSponsorCreator : Parcelable.Creator<Sponsor> {
        override fun createFromParcel(parcel: Parcel): Sponsor {
            return Sponsor(
                id = parcel.readLong(),
                link = parcel.readString()!!,
                bannerUrl = parcel.readString()!!,
                challengeId = parcel.readLong(),
                challengeName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Sponsor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(link)
        parcel.writeString(bannerUrl)
        parcel.writeLong(challengeId)
        parcel.writeString(challengeName)
    }

    companion object {
        @JvmField
        val CREATOR = ChallengeSponsorCreator()
    }
}
