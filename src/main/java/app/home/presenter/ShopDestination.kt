/*
 * Describes where the home screen should go on entry, as a sealed set of Parcelable cases that
 * HomePresenter matches in onViewReady. The two data classes each carry one id, a shop or
 * subcategory id, while the two objects carry nothing. Each case writes its own fields and exposes
 * its own static CREATOR, so Android can rebuild the concrete case from a parcel.
 */
package app.home.presenter

import android.os.Parcel
import android.os.Parcelable

sealed class ShopDestination : Parcelable {

    data class ShopWithSubCat(val subCatId: Long) : ShopDestination() {

        /**
         * 0: no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes only the id; createFromParcel must read exactly one long to stay in step with it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(subCatId)
        }

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<ShopWithSubCat> = object : Parcelable.Creator<ShopWithSubCat> {

                override fun createFromParcel(parcel: Parcel): ShopWithSubCat {
                    return ShopWithSubCat(subCatId = parcel.readLong())
                }

                override fun newArray(size: Int): Array<ShopWithSubCat?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same one-long layout as ShopWithSubCat, carrying a shop id.
     */
    data class ShopWithShop(val shopId: Long) : ShopDestination() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(shopId)
        }

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<ShopWithShop> = object : Parcelable.Creator<ShopWithShop> {

                override fun createFromParcel(parcel: Parcel): ShopWithShop {
                    return ShopWithShop(shopId = parcel.readLong())
                }

                override fun newArray(size: Int): Array<ShopWithShop?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object ShopHome : ShopDestination() {

        override fun describeContents(): Int = 0

        /**
         * Writes the int 1; its creator reads the int back, ignores it and returns the single
         * object, so unparceling never makes a second ShopHome and equality checks still hold.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShopHome> = object : Parcelable.Creator<ShopHome> {

            override fun createFromParcel(parcel: Parcel): ShopHome {
                parcel.readInt()
                return ShopHome
            }

            override fun newArray(size: Int): Array<ShopHome?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ShopAll : ShopDestination() {

        override fun describeContents(): Int = 0

        /**
         * Same scheme as ShopHome: one int written, then read and ignored.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAll> = object : Parcelable.Creator<ShopAll> {

            override fun createFromParcel(parcel: Parcel): ShopAll {
                parcel.readInt()
                return ShopAll
            }

            override fun newArray(size: Int): Array<ShopAll?> {
                return arrayOfNulls(size)
            }
        }
    }
}
