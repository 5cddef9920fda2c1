/*
 * Pairs a platform code with its optional price list and carries both through a Parcel;
 * platformType maps the raw code to a PlatformType, and each price entry is written and read by
 * Price itself, in list order.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class PaymentPlatform(val platform: Int, val price: List<Price>?) : Parcelable {
    /**
     * Searches the PlatformType values in turn: code 1 gives PLATFORM_TYPE_MOBILE, while a code
     * with no match gives null.
     */
    val platformType: PlatformType?
        get() {
            for (platformType in PlatformType.values()) {
                if (platformType.value == platform) {
                    return platformType
                }
            }
            return null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(platform)
        // Флаг присутствия, размер списка, затем элементы
        if (price == null) {
            parcel.writeInt(0)
        } else {
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(1)
            parcel.writeInt(price.size)
            for (item in price) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentPlatform> {
        override fun createFromParcel(parcel: Parcel): PaymentPlatform {
            val platform = parcel.readInt()
            val price = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Price>(size)
                for (i in 0 until size) {
                    list.add(Price.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return PaymentPlatform(platform, price)
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentPlatform?>(size)
    }
}
