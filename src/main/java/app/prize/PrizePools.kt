/*
 * Wraps an optional list of prize pool groups for parceling, writing a presence flag so a null
 * list and an empty one come back distinct.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

data class PrizePools(val prizePoolGroups: List<PrizePoolGroup>?): Parcelable {

    class PrizePoolsCreator : Parcelable.Creator<PrizePools> {
        override fun createFromParcel(parcel: Parcel): PrizePools {
            // The flag read first picks the branch: 0 gives null, any other value is followed by a
            // count and that many groups. Example: an empty list is written as 1, 0 and reads back
            // as an empty list.
            val prizePoolGroups = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PrizePoolGroup>(size)
                repeat(size) { list.add(PrizePoolGroup.CREATOR.createFromParcel(parcel)) }
                list
            }
            return PrizePools(prizePoolGroups)
        }

        override fun newArray(size: Int): Array<PrizePools?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a pool with no groups, which parcels as a single 0.
     */
    constructor() : this(null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 表示清單為空值，否則寫入 1、數量及每個項目
        val prizePoolGroups = prizePoolGroups
        if (prizePoolGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prizePoolGroups.size)
            for (group in prizePoolGroups) {
                group.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PrizePoolsCreator()
    }
}
