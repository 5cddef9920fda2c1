/*
 * Carries one user search hit through an Android Parcel. UserSearchResultCreator reads the fields
 * back in the same order that writeToParcel puts them. Here follow is a non-null boolean written
 * as a single int. Outfit and verified use a 1/0 presence flag before their value.
 */
package leaderboard

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Outfit

data class UserSearchResult(
    val id: Long,
    val username: String,
    val outfit: Outfit?,
    val hexCode: String?,
    val follow: Boolean,
    val levelName: String?,
    val levelCategory: String?,
    val verified: Boolean?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(username)
        outfit?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(hexCode)
        // Since follow is non-null, there is no presence marker: true writes just 1 and false
        // writes just 0.
        out.writeInt(if (follow) 1 else 0)
        out.writeString(levelName)
        out.writeString(levelCategory)
        verified?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSearchResult> = UserSearchResultCreator()

        /**
         * Builds a new result equal to the given user except for follow, setting every field by
         * hand. Any field added to the class must be added here too.
         */
        fun withFollow(user: UserSearchResult, follow: Boolean): UserSearchResult {
            return UserSearchResult(
                id = user.id,
                username = user.username,
                outfit = user.outfit,
                hexCode = user.hexCode,
                follow = follow,
                levelName = user.levelName,
                levelCategory = user.levelCategory,
                verified = user.verified
            )
        }
    }
}

class UserSearchResultCreator : Parcelable.Creator<UserSearchResult> {
    override fun createFromParcel(parcel: Parcel): UserSearchResult {
        return UserSearchResult(
            id = parcel.readLong(),
            username = parcel.readString()!!,
            outfit = if (parcel.readInt() == 0) null else Outfit.CREATOR.createFromParcel(parcel),
            hexCode = parcel.readString(),
            follow = parcel.readInt() != 0,
            levelName = parcel.readString(),
            levelCategory = parcel.readString(),
            verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<UserSearchResult?> {
        return arrayOfNulls(size)
    }
}
