/*
 * Parcelable argument pairing an item with whether it is the pager's last page.
 */
package app.belrarex

import android.os.Parcel
import android.os.Parcelable
import app.burn.BagBurnNftInfo

data class ItemRevealPayload(
    val nft: BagBurnNftInfo,
    val isLastItem: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The item's fields are written first and the flag after, as 1 or 0. createFromParcel
        // reads them in the same order, so the two must stay in step.
        nft.writeToParcel(parcel, flags)
        parcel.writeInt(if (isLastItem) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ItemRevealPayload> {
        override fun createFromParcel(parcel: Parcel): ItemRevealPayload {
            return ItemRevealPayload(
                nft = BagBurnNftInfo.CREATOR.createFromParcel(parcel),
                isLastItem = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemRevealPayload?> {
            return arrayOfNulls(size)
        }
    }
}
