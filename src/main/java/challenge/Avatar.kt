/*
 * Holds two nullable strings and moves them through an Android Parcel. The nested creator, exposed
 * as CREATOR, builds a new instance from a parcel.
 */
package challenge

import android.os.Parcel
import android.os.Parcelable

data class Avatar(val url: String?,
                  val hexCode: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {parcel.writeString(url)
        parcel.writeString(hexCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = AvatarCreator()
    }

    class AvatarCreator : Parcelable.Creator<Avatar> {
        /**
         * Reads url and then hexCode, the order they were written in; swapping the reads would
         * silently exchange the two fields.
         */
        override fun createFromParcel(parcel: Parcel)
                = Avatar(parcel.readString(),parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Avatar>(size)
    }
}
