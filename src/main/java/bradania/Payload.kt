package bradania

import android.os.Parcel
import android.os.Parcelable
import app.burn.ItemBurnRequirement

/**
 * Fragment argument carrying the burn requirement and whether the burn is done to join.
 */
data class Payload(
    val requirement: ItemBurnRequirement,
    val isBurnToJoin: Boolean
) : Parcelable {

    /**
     * The write order must match createFromParcel: the requirement first, then the flag as an int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        requirement.writeToParcel(out, flags)
        out.writeInt(if (isBurnToJoin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(
                requirement = ItemBurnRequirement.CREATOR.createFromParcel(parcel),
                isBurnToJoin = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
