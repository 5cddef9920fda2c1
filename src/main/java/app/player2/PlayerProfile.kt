/*
 * Bundles a Player with optional followers, performance history, stats and next match, and carries
 * them through a Parcel. The Player is written first with no presence flag, then each nullable
 * part follows behind an int flag, and the Parcel constructor reads them back in that order.
 * Nested types write into the same parcel, so a read/write mismatch inside any of them shifts
 * every value after it.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable
import challenges.UserMini

data class PlayerProfile(
    val player: Player,
    val followers: List<UserMini>?,
    val performanceHistory: PerformanceHistory?,
    val playerStats: PlayerStats?,
    val nextMatch: NextMatch?
): Parcelable{
    /**
     * Followers take two ints before the items: the flag, then the count; null writes only 0,
     * while three followers write 1, 3 and then three UserMini records.
     */
    constructor(parcel: Parcel) : this(
        Player.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else  List(parcel.readInt()) { UserMini.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else PerformanceHistory.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PlayerStats.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NextMatch.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        player.writeToParcel(parcel, flags)
        // Presence flag, then item count and the items.
        if (followers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(followers.size)
            for (follower in followers) {
                follower.writeToParcel(parcel, flags)
            }
        }
        // The flag goes before the nested object so the constructor can skip its CREATOR when the
        // flag is 0.
        parcel.writeInt(if (performanceHistory == null) 0 else  1)
        performanceHistory?.writeToParcel ( parcel  ,flags)
        parcel.writeInt(if (playerStats == null) 0 else  1)
        playerStats?.writeToParcel ( parcel  ,flags)
        parcel.writeInt(if (nextMatch == null) 0 else  1)
        nextMatch?.writeToParcel ( parcel  ,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerProfile> {
        override fun createFromParcel(parcel: Parcel): PlayerProfile {
            return PlayerProfile(parcel)
        }

        override fun newArray(size: Int): Array<PlayerProfile?> {
            return arrayOfNulls(size)
        }
    }

}
