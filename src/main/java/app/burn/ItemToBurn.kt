/*
 * Carries one burnable item between Android components as a Parcelable, writing the nested NftDto
 * inline in the same parcel. The parcel constructor and writeToParcel must keep identical field
 * order, because a Parcel stores values by position, not by name.
 */
package app.burn

import android.os.Parcel
import android.os.Parcelable
import app.model.item.NftDto

data class ItemToBurn(
    val id: Long,
    val name: String,
    val brandName: String,
    val imageUrl: String?,
    val videoFilesLink: String?,
    val seriesName: String?,
    val seriesEditions: Int,
    val nft: NftDto,
    val onSale: Boolean
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The !! on name and brandName throws
     * if null strings were written at those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        NftDto.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(brandName)
        parcel.writeString(imageUrl)
        parcel.writeString(videoFilesLink)
        parcel.writeString(seriesName)
        parcel.writeInt(seriesEditions)
        nft.writeToParcel(parcel, flags)
        // onSale is stored as the int 1 or 0, and the constructor turns any nonzero value back
        // into true.
        parcel.writeInt(if (onSale) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemToBurn> = object : Parcelable.Creator<ItemToBurn> {
            override fun createFromParcel(parcel: Parcel) = ItemToBurn(parcel)
            override fun newArray(size: Int): Array<ItemToBurn?> = arrayOfNulls(size)
        }
    }
}
