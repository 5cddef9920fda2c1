/*
 * Groups prize pools under one prize type and parcels them by writing each PrizePool inline,
 * reusing PrizePool's own write and read logic.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

class PrizePoolGroup(
    val prizeType: String,
    val prizePools: List<PrizePool>,
) :
    Parcelable {
    override fun describeContents(): Int = 0

    // The list is written as its size followed by each prize pool.
    override fun writeToParcel(capacity: Parcel, flags: Int) {
        capacity.writeString(prizeType)

        capacity.writeInt(prizePools.size)
        for (prizePool in prizePools) {
            // Each pool is written without a class name, so reading must go through
            // PrizePool.CREATOR directly, as the creator below does.
            prizePool.writeToParcel(capacity, flags)
        }
    }

    class PrizePoolGroupCreator : Parcelable.Creator<PrizePoolGroup> {
        override fun createFromParcel(capacity: Parcel) =
            PrizePoolGroup(
                prizeType = capacity.readString()!!,
                prizePools = List(capacity.readInt()) { PrizePool.CREATOR.createFromParcel(capacity) },
            )

        override fun newArray(size: Int): Array<PrizePoolGroup?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PrizePoolGroup) return false

        if (prizeType != other.prizeType) return false
        // List equality is element-wise and order-sensitive, using PrizePool.equals.
        if (prizePools != other.prizePools) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prizeType.hashCode()
        result = 31 * result + prizePools.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrizePoolGroup(prizeType=$prizeType, prizePools=$prizePools)"
    }

    companion object {
        @JvmField
        val CREATOR = PrizePoolGroupCreator()
    }
}
