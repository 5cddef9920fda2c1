/*
 * Carries a user's rank, score and xp for one challenge and parcels them. The three Number fields
 * are stored through Java serialization, so any Number subtype and null survive the round trip.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

class UserSummary(
    val challengeId: Long,
    val userRank: Number?,
    val score: Number?,
    val xp: Number?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserSummary) return false

        if (challengeId != other.challengeId) return false
        // Boxed numbers compare by type as well as value, so an Int 1 and a Long 1 are not equal
        // here.
        if (userRank != other.userRank) return false
        if (score != other.score) return false
        if (xp != other.xp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        // Calling hashCode on a nullable value yields 0 for null.
        result = 31 * result + userRank.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + xp.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserSummary(challengeId=$challengeId, userRank=$userRank, score=$score, xp=$xp)"
    }

    override fun writeToParcel(capacity: Parcel, flags: Int) {
        capacity.writeLong(challengeId)
        capacity.writeSerializable(userRank)
        capacity.writeSerializable(score)
        capacity.writeSerializable(xp)
    }

    class UserSummaryCreator : Parcelable.Creator<UserSummary> {
        override fun createFromParcel(capacity: Parcel) =
            UserSummary(
                challengeId = capacity.readLong(),
                userRank = capacity.readSerializable() as Number?,
                score = capacity.readSerializable() as Number?,
                xp = capacity.readSerializable() as Number?,
            )

        override fun newArray(size: Int): Array<UserSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = UserSummaryCreator()
    }
}
