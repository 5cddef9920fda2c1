/*
 * Carries one ability's numbers, its relation and status strings, the linked players and teams,
 * and an optional reward, and moves them between Android components as a Parcel. The secondary
 * constructor and writeToParcel must walk the fields in exactly the same order, because a Parcel
 * stores no field names. CREATOR gives the Android framework a way to rebuild instances through
 * that constructor.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable
import app.challenge2.SquadPlayer
import team.model.Team

data class ItemAbility(
        val id: Long,

        val xpPercentage: Int?,

        val coinsPercentage: Int?,

        val xpMultiplier: Double?,

        val coinsMultiplier: Double?,

        val total: Int,

        val relation: String,

        val status: String,

        val players: List<app.challenge2.SquadPlayer>,

        val teams: List<Team>,

        // The reward the ability gives, shown on the item details' ability row.
        val coins: Double? = null,

        val experiencePoints: Int? = null,

        val affiliateLink: String? = null,
) : Parcelable {
        /**
         * Reads the fields in the order writeToParcel wrote them. Each nullable number is preceded
         * by a presence flag: a flag of 0 yields null, and any other flag reads the value that
         * follows. For each list, the size is read first and then that many elements are rebuilt.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { app.challenge2.SquadPlayer.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { Team.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeLong(id)
                // Nullable numbers are written as a flag plus a value: a null xpPercentage writes
                // only 0, while 25 writes 1 then 25, which the constructor reads back as 25.
                if (xpPercentage == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(xpPercentage)
                }
                if (coinsPercentage == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(coinsPercentage)
                }
                if (xpMultiplier == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(xpMultiplier)
                }
                if (coinsMultiplier == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(coinsMultiplier)
                }
                out.writeInt(total)
                out.writeString(relation)
                out.writeString(status)
                // Each list is prefixed by its size so the reader knows how many elements to
                // rebuild, and players always come before teams.
                out.writeInt(players.size)
                for (player in players) {
                        player.writeToParcel(out, flags)
                }
                out.writeInt(teams.size)
                for (team in teams) {
                        team.writeToParcel(out, flags)
                }
                if (coins == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(coins)
                }
                if (experiencePoints == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(experiencePoints)
                }
                // writeString accepts null, so the optional link needs no presence flag, and the
                // constructor reads it without a null assertion.
                out.writeString(affiliateLink)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ItemAbility> {
                override fun createFromParcel(parcel: Parcel): ItemAbility {
                        return ItemAbility(parcel)
                }

                override fun newArray(size: Int): Array<ItemAbility?> {
                        return arrayOfNulls(size)
                }
        }
}
