/*
 * Parcels one prize entry: writeToParcel and PrizeCreator move the id, the place bounds, the prize
 * amount and four optional strings in one shared order.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

/**
 * 單個獎項
 */
data class Prize(
    val id: Long,
    val lowerLimitPlace: Int,
    val upperLimitPlace: Int,
    val prize: Int,
    val scarcityIconUrl: String?,
    val prizeType: String?,
    val itemName: String?,
    val itemCategoryCode: String?
) : Parcelable {

    class PrizeCreator : Parcelable.Creator<Prize> {
        override fun createFromParcel(parcel: Parcel): Prize {
            return Prize(
                id = parcel.readLong(),
                lowerLimitPlace = parcel.readInt(),
                upperLimitPlace = parcel.readInt(),
                prize = parcel.readInt(),
                scarcityIconUrl = parcel.readString(),
                prizeType = parcel.readString(),
                itemName = parcel.readString(),
                itemCategoryCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Prize?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(lowerLimitPlace)
        parcel.writeInt(upperLimitPlace)
        parcel.writeInt(prize)
        // The four strings may be null, and writeString and readString carry null through.
        parcel.writeString(scarcityIconUrl)
        parcel.writeString(prizeType)
        parcel.writeString(itemName)
        parcel.writeString(itemCategoryCode)
    }

    companion object {
        @JvmField
        val CREATOR = PrizeCreator()
    }
}
