/*
 * Carries one leaderboard entry, with mostly nullable fields, across an Android Parcel.
 * writeToParcel and LeaderboardUserCreator form a matched pair. Nullable numbers, booleans and the
 * outfit are preceded by an int flag: 1 when present, 0 when null. Strings rely on Parcel's own
 * null handling. Adding or reordering a field means changing both sides together, or every later
 * read shifts.
 */
package leaderboard

import android.os.Parcel
import android.os.Parcelable
import app.model.item.Outfit

data class LeaderboardUser(
    val rank: Int?,
    val id: Long,
    val username: String?,
    val outfit: Outfit?,
    val verified: Boolean?,
    val hexCode: String?,
    val follow: Boolean?,
    val xp: Long?,
    val score: Double?,
    val levelName: String?,
    val levelCategory: String?,
    val value: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a presence flag, then the value. Rank 5 writes 1 then 5, while a null rank writes
        // only 0, so the reader must check the flag before reading a value.
        rank?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeLong(id)
        out.writeString(username)
        // The outfit writes its own fields inline after the flag. The creator reads them with
        // Outfit.CREATOR at the same point.
        outfit?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        verified?.let {
            out.writeInt(1)
            // Booleans are stored as ints behind their presence flag. A present false writes 1
            // then 0, and a null writes just 0.
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        out.writeString(hexCode)
        follow?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        xp?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        score?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        out.writeString(levelName)
        out.writeString(levelCategory)
        out.writeInt(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardUser> = LeaderboardUserCreator()

        /**
         * Returns a copy with only the follow state changed. The given user is left as it is.
         */
        fun withFollow(user: LeaderboardUser, follow: Boolean?): LeaderboardUser {
            return user.copy(
                follow = follow
            )
        }
    }
}

class LeaderboardUserCreator : Parcelable.Creator<LeaderboardUser> {
    override fun createFromParcel(parcel: Parcel): LeaderboardUser {
        // Named arguments are evaluated in the order written here, so this list must match
        // writeToParcel exactly. Each readInt() == 0 test consumes the presence flag before the
        // value is read.
        return LeaderboardUser(
            rank = if (parcel.readInt() == 0) null else parcel.readInt(),
            id = parcel.readLong(),
            username = parcel.readString(),
            outfit = if (parcel.readInt() == 0) null else Outfit.CREATOR.createFromParcel(parcel),
            verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            hexCode = parcel.readString(),
            follow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            xp = if (parcel.readInt() == 0) null else parcel.readLong(),
            score = if (parcel.readInt() == 0) null else parcel.readDouble(),
            levelName = parcel.readString(),
            levelCategory = parcel.readString(),
            value = parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<LeaderboardUser?> {
        return arrayOfNulls(size)
    }
}
