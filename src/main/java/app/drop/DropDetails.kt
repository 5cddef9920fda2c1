/*
 * Groups an optional Item and an optional Bag and parcels them one after the other, each preceded
 * by a 0 or 1 presence flag.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class DropDetails(
    val item: Item?,
    val bag: Bag?
) : Parcelable {
    /**
     * Reads item's flag and body before bag's, matching writeToParcel. The second check is written
     * as != 0 but means the same as the first.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Bag.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field writes only its 0 flag, so the reader moves straight on to the next flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
        if (bag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bag.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DropDetails> {
            override fun createFromParcel(parcel: Parcel): DropDetails {
                return DropDetails(parcel)
            }

            override fun newArray(size: Int): Array<DropDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
