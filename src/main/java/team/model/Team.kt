/*
 * Holds a club's id, name, code and logo, and parcels them by hand.
 */
package team.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A club a superpower or item ability applies to.
 */
data class Team(
    val id: Long,
    val name: String?,
    val code: String?,
    val logo: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order id, name, code, logo. createFromParcel reads in the same order, so the
     * two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(logo)
    }

    class TeamCreator : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel) = Team(
            id = parcel.readLong(),
            name = parcel.readString(),
            code = parcel.readString(),
            logo = parcel.readString()
        )

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's parceling looks up by that
         * name.
         */
        @JvmField
        val CREATOR = TeamCreator()
    }
}
