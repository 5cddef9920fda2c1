/*
 * Parcels the prize as its four fields in declaration order; ChallengePrizeCreator reads them back
 * with the matching primitive readers, and the companion exposes it as the static CREATOR.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

/**
 * One prize of a challenge: the coins paid to the places from lowerLimitPlace to upperLimitPlace.
 */
data class ChallengePrize(
    val id: Long,
    val lowerLimitPlace: Int,
    val upperLimitPlace: Int,
    val prize: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * All fields are primitives, so no null handling or type tags are written; lowerLimitPlace
     * comes before upperLimitPlace on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(lowerLimitPlace)
        out.writeInt(upperLimitPlace)
        out.writeDouble(prize)
    }

    class ChallengePrizeCreator : Parcelable.Creator<ChallengePrize> {
        override fun createFromParcel(parcel: Parcel) = ChallengePrize(
            id = parcel.readLong(),
            lowerLimitPlace = parcel.readInt(),
            upperLimitPlace = parcel.readInt(),
            prize = parcel.readDouble()
        )

        override fun newArray(size: Int): Array<ChallengePrize?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ChallengePrizeCreator()
    }
}
