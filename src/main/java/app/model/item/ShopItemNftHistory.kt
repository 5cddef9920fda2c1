/*
 * Holds a history entry with old and new user, owner address and status values, an action, price,
 * date and comment text, a serial number and a nullable priceInFusd, and makes it Parcelable. The
 * reading constructor takes fields by position in exactly the order writeToParcel emits them, so a
 * new field must go in the same place in both.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

data class ShopItemNftHistory (
    val id: Long,
    val oldUser: String?,
    val newUser: String?,
    val oldOwnerAddress: String?,
    val newOwnerAddress: String?,
    val action: String?,
    val nFTId: Long,
    val price: Double,
    val createdDate: String?,
    val comment: String?,
    val oldStatus: String?,
    val newStatus: String?,
    val nftSerialNumber: Long,
    val priceInFusd: Double?
): Parcelable {
    /**
     * Arguments are positional, so each read must line up with the property at that place in the
     * primary constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(oldUser)
        parcel.writeString(newUser)
        parcel.writeString(oldOwnerAddress)
        parcel.writeString(newOwnerAddress)
        parcel.writeString(action)
        parcel.writeLong(nFTId)
        parcel.writeDouble(price)
        parcel.writeString(createdDate)
        parcel.writeString(comment)
        parcel.writeString(oldStatus)
        parcel.writeString(newStatus)
        parcel.writeLong(nftSerialNumber)
        // A nullable Double has no direct parcel form, so a flag int comes first: null writes only
        // 0, while 2.5 writes 1 then 2.5; the reader checks the flag before reading a double.
        priceInFusd?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemNftHistory> {
            override fun createFromParcel(parcel: Parcel) = ShopItemNftHistory(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ShopItemNftHistory>(size)
        }
    }
}
