/*
 * Makes an item with an optional scarcity parcelable: writeToParcel puts a presence flag before
 * any scarcity fields, and CREATOR reads that flag first, so both sides must keep the same order.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class Item(val scarcity: Scarcity?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Флаг присутствия, затем сами данные
        if (scarcity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scarcity.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Any flag other than 0 counts as present, and the Scarcity fields are read right after
         * it.
         */
        override fun createFromParcel(parcel: Parcel) =
            Item(if (parcel.readInt() == 0) null else Scarcity.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<Item?>(size)
    }
}
