/*
 * Flattens a user's question record into a Parcel and restores it, with the nested QuestionResult
 * written inline between the reward fields and userId.
 */
package app.trivia4

import android.os.Parcel
import android.os.Parcelable

data class TfcUserQuestion(
    val id: Long,
    val status: String?,
    val winCoins: Int?,
    val winXp: Int?,
    val question: QuestionResult,
    val userId: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TfcUserQuestion> = object : Parcelable.Creator<TfcUserQuestion> {
            override fun createFromParcel(parcel: Parcel): TfcUserQuestion {
                return TfcUserQuestion(
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    QuestionResult.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<TfcUserQuestion?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(status)
        // This uses the same presence marker as the reader: 0 for null, otherwise 1 followed by
        // the value.
        if (winCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winCoins)
        }
        if (winXp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winXp)
        }
        question.writeToParcel(parcel, flags)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int = 0
}
