/*
 * Holds one prize rule and lets it travel through an Android Parcel. writeToParcel and
 * PrizePoolCreator.createFromParcel must handle the fields in the same order: first prizeType,
 * then the four nullable ints as a flag plus an optional value, then the two nullable strings.
 * equals, hashCode and toString cover all seven fields. The CREATOR field is what the Android
 * framework looks up to rebuild instances.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

class PrizePool(
    val prizeType: String,
    val topRankPercentage: Int?,
    val lowerRankBound: Int?,
    val upperRankBound: Int?,
    val amount: Int?,
    val freeEntryTitle: String?,
    val itemName: String?,
) : Parcelable {
    class PrizePoolCreator : Parcelable.Creator<PrizePool> {
        /**
         * Reads back exactly what writeToParcel wrote. For each nullable int, a flag of 0 means
         * null and nothing more is read, and any other flag means the next int is the value. For
         * example, a topRankPercentage of 10 is stored as 1 then 10 and read back as 10, while a
         * null is stored as a lone 0.
         */
        override fun createFromParcel(capacity: Parcel) =
            PrizePool(
                prizeType = capacity.readString()!!,
                topRankPercentage = if (capacity.readInt() == 0) {
                    null
                } else {
                    capacity.readInt()
                },
                lowerRankBound = if (capacity.readInt() == 0) {
                    null
                } else {
                    capacity.readInt()
                },
                upperRankBound = if (capacity.readInt() == 0) {
                    null
                } else {
                    capacity.readInt()
                },
                amount = if (capacity.readInt() == 0) {
                    null
                } else {
                    capacity.readInt()
                },
                freeEntryTitle = capacity.readString(),
                itemName = capacity.readString(),
            )

        override fun newArray(size: Int): Array<PrizePool?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prizeType)

        if (topRankPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topRankPercentage)
        }

        if (lowerRankBound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lowerRankBound)
        }

        if (upperRankBound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upperRankBound)
        }

        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }

        // writeString accepts null directly, so the strings need no presence flag.
        parcel.writeString(freeEntryTitle)
        parcel.writeString(itemName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizePool) return false

        if (prizeType != other.prizeType) return false
        if (topRankPercentage != other.topRankPercentage) return false
        if (lowerRankBound != other.lowerRankBound) return false
        if (upperRankBound != other.upperRankBound) return false
        if (amount != other.amount) return false
        if (freeEntryTitle != other.freeEntryTitle) return false
        if (itemName != other.itemName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prizeType.hashCode()
        // Null fields contribute 0 to the hash.
        result = 31 * result + (topRankPercentage?.hashCode() ?: 0)
        result = 31 * result + (lowerRankBound?.hashCode() ?: 0)
        result = 31 * result + (upperRankBound?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (freeEntryTitle?.hashCode() ?: 0)
        result = 31 * result + (itemName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrizePool(prizeType=$prizeType, topRankPercentage=$topRankPercentage, lowerRankBound=$lowerRankBound, upperRankBound=$upperRankBound, amount=$amount, freeEntryTitle=$freeEntryTitle, itemName=$itemName)"
    }

    companion object {
        @JvmField
        val CREATOR = PrizePoolCreator()
    }
}
