/*
 * Holds one user's scoring stats for a challenge and makes them Parcelable by hand. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in exactly the same order and type,
 * including the nested User and Superpower records. A Parcel carries no field names, so changing
 * one side without the other shifts every later value.
 */
package app.scoring

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Superpower
import app.user3.User
import java.util.ArrayList

data class UserStats(
    val id: Int,
    val challengeId: Long,
    val challengeLogo: String,
    val challengeName: String,
    val challengeRank: Int,
    val coins: Int,
    val rankCoins: Int,
    val score: Double,
    val triviaXp: Int,
    val user: User,
    val userCount: Int,
    val xp: Int,
    val triviaScore: Double,
    val superpower: Boolean,
    val superpowers: List<Superpower>?,
    val superpowerXp: Int,
    val superpowerCoins: Int,
    val challengeVideoLogo: String,
    val challengeVideoLogoType: String,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserStats> = object : Parcelable.Creator<UserStats> {
            // Each read mirrors the matching write in writeToParcel. The !! on readString relies
            // on the writer storing the non-null String fields, so those strings come back
            // non-null.
            override fun createFromParcel(parcel: Parcel) = UserStats(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                User.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    // A leading 0 flag means a null list. Otherwise a count follows and that many
                    // Superpower records are read in order; for example, flag 1 and count 2 are
                    // followed by two records.
                    null
                } else {
                    val parcelCount = parcel.readInt()
                    ArrayList<Superpower>(parcelCount).apply {
                        var i = 0
                        while (i != parcelCount) {
                            this += Superpower.CREATOR.createFromParcel(parcel)
                            ++i
                        }
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Android uses this to build typed arrays when unparceling collections of UserStats.
            override fun newArray(size: Int) = arrayOfNulls<UserStats>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(challengeId)
        parcel.writeString(challengeLogo)
        parcel.writeString(challengeName)
        parcel.writeInt(challengeRank)
        parcel.writeInt(coins)
        parcel.writeInt(rankCoins)
        parcel.writeDouble(score)
        parcel.writeInt(triviaXp)
        // User writes its own fields inline here, so its layout becomes part of this record's
        // layout.
        user.writeToParcel(parcel, flags)
        parcel.writeInt(userCount)
        parcel.writeInt(xp)
        parcel.writeDouble(triviaScore)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (superpower) 1 else 0)
        // A null list is encoded as a single 0. A present list is encoded as 1, then its size,
        // then each item, so an empty list writes 1 then 0 and reads back as empty rather than
        // null.
        if (superpowers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val parcelSize = superpowers.size
            parcel.writeInt(parcelSize)
            var i = 0
            while (i != parcelSize) {
                superpowers!![i]?.writeToParcel(parcel, flags)
                ++i
            }
        }
        parcel.writeInt(superpowerXp)
        parcel.writeInt(superpowerCoins)
        parcel.writeString(challengeVideoLogo)
        parcel.writeString(challengeVideoLogoType)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
