/*
 * Holds a link value with its integer type code and carries both through a Parcel, type first and
 * value second.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class Links(val value: String?, val type: Int) : Parcelable {
    /**
     * Combines the same two fields that data-class equality compares, so equal links hash alike.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Links(type=$type, value=$value)"

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        /**
         * Reads in write order, type then value, though the constructor takes them the other way
         * round.
         */
        override fun createFromParcel(parcel: Parcel): Links {
            val type = parcel.readInt()
            val value = parcel.readString()
            return Links(value, type)
        }

        override fun newArray(size: Int) = arrayOfNulls<Links?>(size)
    }
}
