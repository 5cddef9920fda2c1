/*
 * Packs trivia activity totals and the list of answered questions into a Parcel and reads them
 * back in the same order.
 */
package app.trivia4

import android.os.Parcel
import android.os.Parcelable

data class TriviaActivity(
    val xp: Int,
    val coins: Int,
    val correct: Int,
    val incorrect: Int,
    val quote: Double,
    val questions: List<ActivityQuestion>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriviaActivity> = object : Parcelable.Creator<TriviaActivity> {
            override fun createFromParcel(parcel: Parcel): TriviaActivity {
                return TriviaActivity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    ArrayList<ActivityQuestion>().apply {
                        // The list is non-null, so no presence marker comes before the count. A
                        // count of 0 leaves the list empty, and each element is rebuilt by
                        // ActivityQuestion's CREATOR.
                        repeat(parcel.readInt()) { add(ActivityQuestion.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<TriviaActivity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(xp)
        parcel.writeInt(coins)
        parcel.writeInt(correct)
        parcel.writeInt(incorrect)
        parcel.writeDouble(quote)
        // Writing the size first tells the reader how many ActivityQuestion entries follow.
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0
}
