/*
 * Holds a price string with its integer type code and carries both through a Parcel in
 * type-then-value order.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class Price(val value: String?, val type: Int) : Parcelable {
    /**
     * Looks the code up among PriceType values: type 2 gives PRICE_TYPE_FUSD, and a code with no
     * match, such as 7, gives null.
     */
    val priceType: PriceType?
        get() {
            for (priceType in PriceType.values()) {
                if (priceType.value == type) {
                    return priceType
                }
            }
            return null
        }

    /**
     * Uses the same two fields as data-class equality, so equal prices get equal hashes.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Price(type=$type, value=$value)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            val type = parcel.readInt()
            val value = parcel.readString()
            return Price(value, type)
        }

        override fun newArray(size: Int) = arrayOfNulls<Price?>(size)
    }
}
