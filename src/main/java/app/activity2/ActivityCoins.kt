/*
 * Carries one coin entry for a user, with the amount and a running total, and moves it through an
 * Android Parcel. writeToParcel emits the fields in constructor order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together.
 */
package app.activity2

import android.os.Parcel
import android.os.Parcelable

data class ActivityCoins(
    val id: Int,
    val challengeName: String?,
    val description: String?,
    val tfcUserId: Int,
    val itemName: String?,
    val coins: Int,
    val totalCoins: Int,
    val createdDate: String,
    val referenceId: Int,
    val sourceCode: String?,
    val sourceId: Int
): Parcelable {

    /**
     * Reads values by position only, since Parcel stores no names. createdDate is the only string
     * asserted non-null, so a null in that slot throws on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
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
        parcel.writeString(itemName)
        parcel.writeInt(coins)
        parcel.writeInt(totalCoins)
        parcel.writeString(createdDate)
        parcel.writeInt(referenceId)
        parcel.writeString(sourceCode)
        parcel.writeInt(sourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActivityCoins> {
        override fun createFromParcel(parcel: Parcel): ActivityCoins {
            return ActivityCoins(parcel)
        }

        override fun newArray(size: Int): Array<ActivityCoins?> {
            return arrayOfNulls(size)
        }
    }

}
