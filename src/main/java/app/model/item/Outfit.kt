/*
 * Models an outfit with an id, a default flag, optional url and name, and lists of NftDto items
 * and ScreenShot entries, and makes it Parcelable. Writing and reading must visit fields in the
 * same order, and nested elements use their own writeToParcel and CREATOR, so those formats must
 * stay in step too.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

data class Outfit(
    val id: Long,
    val defaultOutfit: Boolean,
    val url: String?,
    val name: String?,
    val items: List<NftDto>,
    val screenshots: List<ScreenShot>
) : Parcelable {
    // Each list is read as its size followed by that many parcelled elements
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { count ->
            ArrayList<NftDto>(count).apply { repeat(count) { add(NftDto.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { count ->
            ArrayList<ScreenShot>(count).apply { repeat(count) { add(ScreenShot.CREATOR.createFromParcel(parcel)) } }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Stored as 1 or 0; the reading constructor treats any nonzero int as true.
        parcel.writeInt(if (defaultOutfit) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(name)
        // The size goes first so the reader knows how many elements follow; two items write 2,
        // then each item's fields.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(screenshots.size)
        for (screenshot in screenshots) {
            screenshot.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Keeps every other field and takes the given list by reference, so later changes to that
         * list show in the result.
         */
        fun withItems(outfit: Outfit, items: ArrayList<NftDto>): Outfit {
            return outfit.copy(items = items)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Outfit> {
            override fun createFromParcel(parcel: Parcel) = Outfit(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Outfit>(size)
        }
    }

}
