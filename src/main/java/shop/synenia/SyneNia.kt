/*
 * Carries a purchasable coin item across Android parcels. Writing and reading must visit the
 * fields in the same order, because a parcel stores values by position, not by name. The nullable
 * coin bonus and the booleans are stored as ints.
 */
package shop.synenia

import android.os.Parcel
import android.os.Parcelable

data class SyneNia(
    val id: Long,
    val name: String,
    val coins: Int,
    val bonusCoins: Int?,
    val price: Double,
    val image: String?,
    val apple: String,
    val google: String,
    val specialTag: String?,
    val status: String,
    val highlight: Boolean,
    val subscriptionActive: Boolean
) : Parcelable {

    class SyneNiaCreator : Parcelable.Creator<SyneNia> {
        override fun createFromParcel(parcel: Parcel): SyneNia {
            // The reads follow writeToParcel's order exactly, so changing one side alone shifts
            // every later field. Each !! throws if the parcel held null for that string.
            return SyneNia(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                coins = parcel.readInt(),
                bonusCoins = if (parcel.readInt() == 0) null else parcel.readInt(),
                price = parcel.readDouble(),
                image = parcel.readString(),
                apple = parcel.readString()!!,
                google = parcel.readString()!!,
                specialTag = parcel.readString(),
                status = parcel.readString()!!,
                highlight = parcel.readInt() != 0,
                subscriptionActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SyneNia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SyneNiaCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(coins)
        // Presence flag, followed by the value only when present
        if (bonusCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonusCoins)
        }
        parcel.writeDouble(price)
        parcel.writeString(image)
        parcel.writeString(apple)
        parcel.writeString(google)
        parcel.writeString(specialTag)
        parcel.writeString(status)
        // Booleans are written as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (highlight) 1 else 0)
        parcel.writeInt(if (subscriptionActive) 1 else 0)
    }
}
