/*
 * Holds an id, a layer number and a morphing value, and makes them parcelable by writing and
 * reading the three fields in one fixed order.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

data class Layer(
        val id: Long,

        val layer: Int,

        val morphing: Double,
) : Parcelable {
        /**
         * Reads id, layer and morphing in the same order writeToParcel writes them; reordering
         * either side would mix up the values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readDouble(),
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeLong(id)
                out.writeInt(layer)
                out.writeDouble(morphing)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Layer> {
                override fun createFromParcel(parcel: Parcel): Layer {
                        return Layer(parcel)
                }

                override fun newArray(size: Int): Array<Layer?> {
                        return arrayOfNulls(size)
                }
        }
}
