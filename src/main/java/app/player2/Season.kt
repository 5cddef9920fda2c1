/*
 * Carries a season's id, name and status across a Parcel.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class Season(
    val id: Long,
    val name: String,
    private val status: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Season> {
            override fun createFromParcel(parcel: Parcel): Season {
                // Reads in the order writeToParcel writes: long id, then name, then status; either
                // string read back as null throws at the !!.
                return Season(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Season?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(name)
            writeString(status)
        }
    }
}
