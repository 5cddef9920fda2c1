/*
 * A country record that can travel in a Parcel. The secondary constructor reads back the three
 * fields in the same order writeToParcel writes them, and CREATOR lets the platform rebuild it.
 */
package app.user3

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's country; codeA3 is the ISO 3166 alpha-3 code.
 */
data class Country(
    val name: String?,
    val preselected: Boolean?,
    val codeA3: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeValue keeps a null preselected distinct from false, and readValue restores it on
        // the way back.
        parcel.writeValue(preselected)
        parcel.writeString(codeA3)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel) = Country(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Country>(size)
        }
    }
}
