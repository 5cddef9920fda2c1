/*
 * Holds a compact user record for challenge listings and parcels it field by field in a fixed
 * order shared by the parcel constructor and writeToParcel. Nullable outfit and follow are written
 * with a leading 0/1 presence flag, and withFollow returns a copy with only the follow value
 * replaced.
 */
package challenges

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Outfit

data class UserMini(
    val id: Long,
    val userId: Long,
    val userNick: String?,
    val outfit: Outfit?,
    val userChallengeId: Long,
    val follow: Boolean?,
    val verified: Boolean,
    val hexCode: String?
    ) : Parcelable {
    /**
     * Reads back in write order; for follow, a flag of 0 gives null, otherwise the next int gives
     * true when nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Outfit.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    fun withFollow(follow: Boolean?): UserMini {
        return UserMini(id, userId, userNick, outfit, userChallengeId, follow, verified, hexCode)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(userNick)
        if (outfit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            outfit.writeToParcel(parcel, flags)
        }
        parcel.writeLong(userChallengeId)
        // Follow takes one int when null and two otherwise: null writes 0, true writes 1 then 1,
        // false writes 1 then 0.
        if (follow == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(follow)1 else 0)
        }
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeString(hexCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMini> = object : Parcelable.Creator<UserMini> {
            override fun createFromParcel(parcel: Parcel): UserMini {
                return UserMini(parcel)
            }

            override fun newArray(size: Int): Array<UserMini?> {
                return arrayOfNulls(size)
            }
        }
    }
}
