/*
 * Holds one experience-point entry for a user, with the gained amount and a running total, and
 * round-trips it through an Android Parcel. Fields are written and read in the same positional
 * order, so adding or moving a field means editing both the Parcel constructor and writeToParcel.
 */
package app.activity2

import android.os.Parcel
import android.os.Parcelable

data class ActivityXp(
    val id: Int,
    val challengeName: String?,
    val description: String?,
    val tfcUserId: Int,
    val xp: Int,
    val totalXp: Int,
    val createdDate: String,
    val referenceId: Int,
    val sourceCode: String?,
    val sourceId: Int
): Parcelable {

    /**
     * The three ints starting at tfcUserId are read back as tfcUserId, xp and totalXp. The
     * non-null assertion on createdDate throws if a null string sits in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(challengeName)
        parcel.writeString(description)
        parcel.writeInt(tfcUserId)
        parcel.writeInt(xp)
        parcel.writeInt(totalXp)
        parcel.writeString(createdDate)
        parcel.writeInt(referenceId)
        parcel.writeString(sourceCode)
        parcel.writeInt(sourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityXp> {
        override fun createFromParcel(parcel: Parcel): ActivityXp {
            return ActivityXp(parcel)
        }

        override fun newArray(size: Int): Array<ActivityXp?> {
            return arrayOfNulls(size)
        }
    }

}
