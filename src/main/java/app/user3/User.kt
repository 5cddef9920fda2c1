/*
 * A user record that can travel in a Parcel. writeToParcel writes the fields one by one, and the
 * Parcel constructor reads them back in the very same order, so both lists must change together.
 * Nested Outfit and Country values go behind a presence flag. CREATOR lets the platform rebuild
 * the record, and isWalletConnected derives wallet state from the address field alone.
 */
package app.user3

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Outfit

/**
 * The signed-in user or another player's profile, as the server sends it and as the User table
 * stores it.
 */
data class User(
    val id: Long,
    val nick: String?,
    val email: String?,
    val xp: Int,
    val coins: Double,
    val score: Double,
    val levelId: Int,
    val levelName: String?,
    val levelCategory: String?,
    val networth: Int,
    val levelDots: Int,
    val followers: Int,
    val following: Int,
    val isFollow: Boolean,
    val instagram: String?,
    val twitter: String?,
    val outfit: Outfit?,
    val bodyType: String?,
    val isEmailConsent: Boolean,
    val rank: Int,
    val flowPublicAddress: String?,
    val isVerified: Boolean,
    val hexCode: String?,
    val status: String?,
    val overEighteen: Boolean?,
    val country: Country?
) : Parcelable {
    /**
     * Field order here mirrors writeToParcel exactly; a Parcel has no field names, so one swapped
     * or missing read shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Outfit.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nick)
        parcel.writeString(email)
        parcel.writeInt(xp)
        parcel.writeDouble(coins)
        parcel.writeDouble(score)
        parcel.writeInt(levelId)
        parcel.writeString(levelName)
        parcel.writeString(levelCategory)
        parcel.writeInt(networth)
        parcel.writeInt(levelDots)
        parcel.writeInt(followers)
        parcel.writeInt(following)
        parcel.writeInt(if (isFollow) 1 else 0)
        parcel.writeString(instagram)
        parcel.writeString(twitter)
        // The 0 or 1 written first tells the reader whether outfit fields follow; the constructor
        // checks it before calling Outfit's CREATOR.
        if (outfit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outfit.writeToParcel(parcel, flags)
        }
        parcel.writeString(bodyType)
        parcel.writeInt(if (isEmailConsent) 1 else 0)
        parcel.writeInt(rank)
        parcel.writeString(flowPublicAddress)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeString(hexCode)
        parcel.writeString(status)
        parcel.writeValue(overEighteen)
        // Same presence flag as for outfit, read by the constructor's last argument.
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel) = User(parcel)

            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }
}

/**
 * The settings screen reads the same user record under this name.
 */
typealias UserProfile = User

/**
 * A wallet counts as connected once the user has a Flow address.
 */
fun isWalletConnected(user: User): Boolean = !user.flowPublicAddress.isNullOrEmpty()
