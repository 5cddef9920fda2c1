/*
 * Holds a tag id and optional name and makes it Parcelable.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

data class ShopItemTag(
    val id: Long,
    val name: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()
    ) {
    }

    /**
     * Writes id then name, the order the reading constructor expects; a null name comes back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemTag> {
            override fun createFromParcel(parcel: Parcel) = ShopItemTag(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ShopItemTag>(size)
        }
    }

}
