/*
 * Holds the outcome of one answered question, with its status, coin and XP rewards, and the
 * user's, correct and majority answers, and copies it through an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order and ActivityQuestionCreator reads them back in
 * that same order, so the two must always change together. CREATOR exposes the creator to the
 * platform.
 */
package app.trivia4

import android.os.Parcel
import android.os.Parcelable

data class ActivityQuestion(
    val id: Long,
    val status: String?,
    val winCoins: Int,
    val winXp: Int,
    val question: String?,
    val type: String?,
    val yourAnswer: List<String>?,
    val correctAnswer: List<String>?,
    val majority: List<String>,
): Parcelable {
    class ActivityQuestionCreator : Parcelable.Creator<ActivityQuestion> {
        override fun createFromParcel(source: Parcel): ActivityQuestion {
            // Each read must match writeToParcel's order, because a single mismatch shifts every
            // later field.
            return ActivityQuestion(
                id = source.readLong(),
                status = source.readString(),
                winCoins = source.readInt(),
                winXp = source.readInt(),
                question = source.readString(),
                type = source.readString(),
                yourAnswer = source.createStringArrayList(),
                correctAnswer = source.createStringArrayList(),
                majority = source.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<ActivityQuestion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(status)
        dest.writeInt(winCoins)
        dest.writeInt(winXp)
        dest.writeString(question)
        dest.writeString(type)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // both nullable answer lists keep a null value.
        dest.writeStringList(yourAnswer)
        dest.writeStringList(correctAnswer)
        dest.writeStringList(majority)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityQuestion> =
            ActivityQuestionCreator()
    }
}
