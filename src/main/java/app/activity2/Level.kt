/*
 * Describes a user's standing between two levels: the user's XP, the XP bounds of the current
 * span, and the labels for the current, lower and upper levels. It is written as userXp, then the
 * three labels, then the two bounds. Every label is read with a non-null assertion, so a parcel
 * holding a null string in any of those slots throws on read.
 */
package app.activity2

import android.os.Parcel
import android.os.Parcelable

data class Level(
    val userXp: Int,
    val lowerLevelXp: Int,
    val upperLevelXp: Int,
    val level: String,
    val lowerLevel: String,
    val upperLevel: String
): Parcelable {
    // Parcel order differs from the constructor order, so arguments are named in read order
    constructor(parcel: Parcel) : this(
        userXp = parcel.readInt(),
        level = parcel.readString()!!,
        lowerLevel = parcel.readString()!!,
        upperLevel = parcel.readString()!!,
        lowerLevelXp = parcel.readInt(),
        upperLevelXp = parcel.readInt()
    )

    // Fields are listed in parcel order here, not constructor order
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next hash. For example,
        // userXp 5 gives 5, and the next step gives 155 plus the hash of level.
        var result = userXp.hashCode()
        result = result * 31 + level.hashCode()
        result = result * 31 + lowerLevel.hashCode()
        result = result * 31 + upperLevel.hashCode()
        result = result * 31 + lowerLevelXp.hashCode()
        result = result * 31 + upperLevelXp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Level(userXp=$userXp, level=$level, lowerLevel=$lowerLevel, upperLevel=$upperLevel, lowerLevelXp=$lowerLevelXp, upperLevelXp=$upperLevelXp)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userXp)
        parcel.writeString(level)
        parcel.writeString(lowerLevel)
        parcel.writeString(upperLevel)
        parcel.writeInt(lowerLevelXp)
        parcel.writeInt(upperLevelXp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level {
            return Level(parcel)
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }
    }
}
