/*
 * Carries a question's data between Android components by flattening it into a Parcel and
 * rebuilding it field by field. writeToParcel emits the fields in a fixed sequence and the CREATOR
 * reads them back in exactly that sequence, so the two halves must be edited together. Nullable
 * numbers and the options list get a 0/1 presence marker first. Nullable strings rely on Parcel's
 * own null handling for writeString and readString.
 */
package app.trivia4

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class QuestionResult(
    val id: Long,
    val question: String?,
    val type: String?,
    val winCoins: Int?,
    val winXp: Int?,
    val picture: String?,
    val scaleStart: Int?,
    val scaleEnd: Int?,
    val scaleCorrect: Int?,
    val scaleMajority: Int?,
    val userScale: Int?,
    val options: List<Options>?,
    val mostVotedResult: String?,
    val challengeId: Long,
    val hasImages: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResult> = object : Parcelable.Creator<QuestionResult> {
            override fun createFromParcel(parcel: Parcel): QuestionResult {
                // Arguments are positional and consume the Parcel in the order writeToParcel
                // produced it; swapping two reads of the same type would silently shift values
                // into the wrong properties.
                return QuestionResult(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<Options>().apply {
                        // Reads the element count written by writeToParcel, then rebuilds that
                        // many Options through the creator that parcelableCreator returns for the
                        // type.
                        repeat(parcel.readInt()) { add(parcelableCreator<Options>().createFromParcel(parcel)) }
                    },
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuestionResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(question)
        parcel.writeString(type)
        // For winCoins = 5 this writes 1 then 5; for null it writes only 0, which matches the
        // reader's marker check.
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
        parcel.writeString(picture)
        if (scaleStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scaleStart)
        }
        if (scaleEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scaleEnd)
        }
        if (scaleCorrect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scaleCorrect)
        }
        if (scaleMajority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scaleMajority)
        }
        if (userScale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userScale)
        }
        // A null list writes just 0, while an empty list writes 1 and then a count of 0, so the
        // reader keeps empty and null apart.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(mostVotedResult)
        parcel.writeLong(challengeId)
        parcel.writeInt(if (hasImages) 1 else 0)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
