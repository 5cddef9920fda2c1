package bradania

import android.os.Parcel
import android.os.Parcelable
import app.burn.ItemBurnRequirement

/**
 * Fragment argument carrying the burn requirements to choose items for and whether the burn is
 * done to join.
 */
data class Payload(
    val itemBurnRequirement: List<ItemBurnRequirement>,
    val isFromBurnToJoin: Boolean
) : Parcelable {

    /**
     * The write order must match createFromParcel: the requirements first, then the flag as an int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(itemBurnRequirement)
        out.writeInt(if (isFromBurnToJoin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(
                itemBurnRequirement = parcel.createTypedArrayList(ItemBurnRequirement.CREATOR)!!,
                isFromBurnToJoin = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
