/*
 * Describes one screenshot by angle, id, type and optional url, and makes it Parcelable; the
 * parcel holds id, type, url, angle, an order that the reading constructor and writeToParcel must
 * share.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

data class ScreenShot(
    val angle: Int,
    val id: Long,
    val type: String,
    val url: String?
) : Parcelable {
    /**
     * Named arguments are evaluated in written order, so the reads follow the parcel order rather
     * than the property order; a null type fails on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        type = parcel.readString()!!,
        url = parcel.readString(),
        angle = parcel.readInt()
    ) {
    }

    // Printed and hashed in id, type, url, angle order
    override fun toString(): String {
        return "ScreenShot(id=$id, type=$type, url=$url, angle=$angle)"
    }

    /**
     * Uses the same four properties as the generated equals, so equal screenshots hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + angle
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeInt(angle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenShot> {
            override fun createFromParcel(parcel: Parcel) = ScreenShot(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ScreenShot>(size)
        }
    }

}
