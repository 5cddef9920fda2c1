/*
 * Carries a competition's id, name and seasons through an Android Parcel. writeToParcel writes the
 * id, the name, the season count and then each season's own fields. CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class Competition(
    val id: Long,
    val name: String,
    val seasons: List<Season>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Competition> =
            object : Parcelable.Creator<Competition> {
                override fun createFromParcel(parcel: Parcel): Competition = Competition(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    seasons = mutableListOf<Season>().apply {
                        // The count written before the seasons sets how many times this runs, so a
                        // zero count gives an empty list; each Season must read back exactly what
                        // it wrote, or later reads shift.
                        repeat(parcel.readInt()) {
                            add(Season.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                override fun newArray(size: Int): Array<Competition?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(seasons.size)
        seasons.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
