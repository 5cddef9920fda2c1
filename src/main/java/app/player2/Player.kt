/*
 * Holds one player's profile fields as an immutable data class and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields one after another, and the Parcel
 * constructor reads them back in the same order, so the two lists act as one wire format.
 * Competitions write their own fields, and the companion CREATOR is how both Android and
 * PlayerProfile rebuild a Player.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class Player(
    val  id: Long,
    val firstName: String,
    val lastName: String,
    val teamColor: String?,
    val nick: String,
    val position: String,
    val secondaryPosition: String?,
    val image: String,
    val imagecard: String,
    val imageAnimated: String,
    val staffPick: Boolean,
    val risingStar: Boolean,
    val tfcScore: Double,
    val xp:  Int,
    val activeStatus: String,
    val jersyNumber: Int,
    val teamId: Long,
    val instagram: String?,
    val twitter: String?,
    val teamCode: String,
    val countryCode:String,
    val followers: Int,
    val follow: Boolean,
    val dateOfBirth: String?,
    val placeOfBirth: String?,
    val height: Int?,
    val foot: String?,
    val nationalityCode: String,
    val nationalityFlag: String?,
    val competitions: List<Competition>,
    val lineupRate: Double,
    val teamLogo: String?
): Parcelable{
    /**
     * Reads values by position, so every entry here must line up with the matching write in
     * writeToParcel; adding, removing or reordering a field on one side only makes every later
     * field read the wrong bytes. Fields typed as non-null String use !!, so a parcel carrying
     * null in such a slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        // Item count followed by the items, without per-item markers.
        List(parcel.readInt()) { Competition.CREATOR.createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(teamColor)
        parcel.writeString(nick)
        parcel.writeString(position)
        parcel.writeString(secondaryPosition)
        parcel.writeString(image)
        parcel.writeString(imagecard)
        parcel.writeString(imageAnimated)
        // Booleans travel as ints, 1 for true and 0 for false; the constructor treats any nonzero
        // value as true.
        parcel.writeInt(if (staffPick) 1 else 0)
        parcel.writeInt(if (risingStar) 1 else 0)
        parcel.writeDouble(tfcScore)
        parcel.writeInt(xp)
        parcel.writeString(activeStatus)
        parcel.writeInt(jersyNumber)
        parcel.writeLong(teamId)
        parcel.writeString(instagram)
        parcel.writeString(twitter)
        parcel.writeString(teamCode)
        parcel.writeString(countryCode)
        parcel.writeInt(followers)
        parcel.writeInt(if (follow) 1 else 0)
        parcel.writeString(dateOfBirth)
        parcel.writeString(placeOfBirth)
        // Presence flag, then the value when present.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value follows its flag, so the reader must consume the flag first: a height of
            // 180 writes 1 then 180, while null writes only 0.
            parcel.writeInt(height)
        }
        parcel.writeString(foot)
        parcel.writeString(nationalityCode)
        parcel.writeString(nationalityFlag)
        // The count tells the constructor how many times to call Competition.CREATOR; an empty
        // list writes 0 and nothing after it.
        parcel.writeInt(competitions.size)
        for (competition in competitions) {
            competition.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(lineupRate)
        parcel.writeString(teamLogo)
    }

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            return Player(parcel)
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }


}
