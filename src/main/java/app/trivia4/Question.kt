/*
 * Holds one question together with its answer options, and copies it through a Parcel by hand.
 * writeToParcel and QuestionCreator must walk the fields in the same order. Each nullable scale
 * bound is prefixed by a presence flag. The options list is written as a count followed by each
 * option's generated Parcel data, and it is read back with the generated Options creator.
 */
package app.trivia4

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator

data class Question(
    val id: Long,
    val question: String?,
    val type: String?,
    val winCoins: Int,
    val winXp: Int,
    val picture: String?,
    val scaleStart: Int?,
    val scaleEnd: Int?,
    val timeToAnswer: Int,
    val options: List<Options>,
    val challengeId: Long,
    val hasImages: Boolean
): Parcelable {
    class QuestionCreator : Parcelable.Creator<Question> {
        override fun createFromParcel(source: Parcel): Question {
            // Each read must match writeToParcel's order exactly, because the parcel has no field
            // names.
            return Question(
                id = source.readLong(),
                question = source.readString(),
                type = source.readString(),
                winCoins = source.readInt(),
                winXp = source.readInt(),
                picture = source.readString(),
                scaleStart = if (source.readInt() == 0) null else source.readInt(),
                scaleEnd = if (source.readInt() == 0) null else source.readInt(),
                timeToAnswer = source.readInt(),
                options = List(source.readInt()) {
                    // List calls this block once per counted option, and each call reads one
                    // option's fields in sequence.
                    parcelableCreator<Options>().createFromParcel(source)
                },
                challengeId = source.readLong(),
                hasImages = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(question)
        dest.writeString(type)
        dest.writeInt(winCoins)
        dest.writeInt(winXp)
        dest.writeString(picture)
        // For example, scaleStart = 5 writes 1 and then 5, and the reader sees the non-zero flag
        // and then reads 5. A null writes only 0, so the reader does not read a second int.
        if (scaleStart == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(scaleStart)
        }
        if (scaleEnd == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(scaleEnd)
        }
        dest.writeInt(timeToAnswer)
        // Options are written as a count followed by each entry.
        dest.writeInt(options.size)
        // Each option is written inline without a class name, which matches the fixed creator used
        // when reading.
        options.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(challengeId)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (hasImages) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> =
            QuestionCreator()
    }
}
