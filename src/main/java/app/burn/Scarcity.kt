/*
 * Holds a scarcity entry's id, name, code and color as a Parcelable, so it can travel in Android
 * bundles or intents.
 */
package app.burn

import android.os.Parcel
import android.os.Parcelable

data class Scarcity(
    val id: Long,
    val name: String,
    val code: String,
    val color: String
) : Parcelable {
    /**
     * Reads one long and then three strings, in writeToParcel's order. Each string is forced
     * non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scarcity> = object : Parcelable.Creator<Scarcity> {
            override fun createFromParcel(parcel: Parcel) = Scarcity(parcel)
            override fun newArray(size: Int): Array<Scarcity?> = arrayOfNulls(size)
        }
    }
}
