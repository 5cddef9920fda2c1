/*
 * Describes a scarcity by id, code, name and color, and carries it through a Parcel; Item writes
 * these fields right after its presence flag.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class Scarcity(
    val id: Long,
    val code: String?,
    val name: String?,
    val color: String?
) : Parcelable {
    override fun toString(): String = buildString {
        append("Scarcity(id=").append(id).append(", code=").append(code).append(", name=").append(name).append(", color=").append(color).append(")")
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<Scarcity> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order: id, code,
         * name, color.
         */
        override fun createFromParcel(parcel: Parcel): Scarcity = Scarcity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Scarcity?> = arrayOfNulls(size)
    }
}
