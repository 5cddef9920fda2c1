/*
 * Carries a formation's attMax, defMax and midMax values, its id and its text fields through an
 * Android Parcel. writeToParcel writes the seven values in declaration order, and
 * UserChallengeFormationCreator reads them back in that same order. No null flags are needed,
 * because writeString and readString handle null strings themselves.
 */
package app.challenge2

import android.os.Parcel
import android.os.Parcelable

data class UserChallengeFormation(
    val attMax: Int,
    val defMax: Int,
    val description: String?,
    val id: Long,
    val midMax: Int,
    val name: String?,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attMax)
        parcel.writeInt(defMax)
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeInt(midMax)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }


    class UserChallengeFormationCreator : Parcelable.Creator<UserChallengeFormation> {
        override fun createFromParcel(parcel: Parcel): UserChallengeFormation {
            // The reads are passed as arguments, and Kotlin evaluates arguments left to right, so
            // each read lines up with its write in writeToParcel.
            return UserChallengeFormation(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserChallengeFormation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserChallengeFormation> = UserChallengeFormationCreator()
    }
}
