/*
 * Holds one score entry for a user, with the entry's score and a running total stored as doubles,
 * and moves it through an Android Parcel. The write sequence and the read sequence in the Parcel
 * constructor have to stay in lockstep, because Parcel values carry no names.
 */
package app.activity2

import android.os.Parcel
import android.os.Parcelable

data class ActivityScore(
    val id: Int,
    val challengeName: String?,
    val description: String?,
    val tfcUserId: Int,
    val score: Double,
    val totalScore: Double,
    val createdDate: String,
    val referenceId: Int,
    val sourceCode: String?,
    val sourceId: Int
): Parcelable {

    /**
     * Both score values are read as doubles to match writeDouble below; reading them as ints would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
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
        parcel.writeDouble(score)
        parcel.writeDouble(totalScore)
        parcel.writeString(createdDate)
        parcel.writeInt(referenceId)
        parcel.writeString(sourceCode)
        parcel.writeInt(sourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityScore> {
        override fun createFromParcel(parcel: Parcel): ActivityScore {
            return ActivityScore(parcel)
        }

        override fun newArray(size: Int): Array<ActivityScore?> {
            return arrayOfNulls(size)
        }
    }

}
