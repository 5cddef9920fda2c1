/*
 * Pairs a display URL string with an integer type code and makes the pair Parcelable, writing the
 * type first and the string second.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable

data class DisplayUrls(
    val value: String?,
    val type: Int
) : Parcelable {
    /**
     * Scans DisplayType in declaration order and returns the entry whose code equals type. For
     * example, 2 gives DISPLAY_TYPE_VIDEO, and an unknown code such as 7 gives null.
     */
    fun findDisplayType(): DisplayType? {
        for (value in DisplayType.values()) {
            if (value.int == type) {
                return value
            }
        }
        return null
    }
    /**
     * Named arguments are evaluated in the order written, so type is read before value, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        value = parcel.readString()
    )

    /**
     * Uses the same two fields the data class equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return type.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DisplayUrls(type=$type, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayUrls> {
            override fun createFromParcel(parcel: Parcel): DisplayUrls {
                return DisplayUrls(parcel)
            }

            override fun newArray(size: Int): Array<DisplayUrls?> {
                return arrayOfNulls(size)
            }
        }
    }
}
