/*
 * Holds one match event record and lets Android move it between components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes every constructor field in declaration order, and
 * ParcelCreatorMatchAction.createFromParcel reads them back in that same order, so the two lists
 * must be changed together. Nullable Boolean and Int fields are written as a presence flag
 * followed by the value. Nullable strings rely on Parcel's own null handling. The companion's
 * CREATOR is what the platform looks up to rebuild instances.
 */
package app.match

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor parameter. Adding
 * or reordering a parameter here means updating both the parcel reader and writer below to match.
 */
data class MatchAction(
    val actionXp: Int,
    val arg1: String?,
    val arg2: String?,
    val arg3: String?,
    val arg4: String?,
    val attemptCount: Long,
    val createdDate: String?,
    val eventId: Int,
    val eventCode: String?,
    val groupId: Int,
    val highlight: Boolean?,
    val id: Long,
    val lastAttemptErrorMessage: String?,
    val lastAttemptTime: String?,
    val liveEventTypeId: Int,
    val matchId: Long,
    val matchTime: Int?,
    val nextAttemptTime: String?,
    val playerXp: Int,
    val scope: String?,
    val score: Double,
    val seqId: Long,
    val status: String?,
    val homeTeamId: String?,
    val homeTeamCode: String?,
    val homeTeamGoals: Int?,
    val awayTeamId: String?,
    val awayTeamCode: String?,
    val awayTeamGoals: Int?,
    val playerId: Long,
    val playerName: String?,
    val playerFirstName: String?,
    val playerLastName: String?,
    val playerImage: String?,
    val playerJerseyNumber: String?,
    val playerTeamId: Long,
    val playerTeamLogo: String?,
    val homeTeamLogo: String?,
    val awayTeamLogo: String?,
    val homeTeamCountryCode: String?,
    val awayTeamCountryCode: String?,
    val type: String?
): Parcelable {
    /**
     * Rebuilds MatchAction instances from a Parcel. It is reached through the companion's CREATOR.
     */
    class ParcelCreatorMatchAction : Parcelable.Creator<MatchAction> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each inline read consumes the
         * next value in the stream. A read that does not match the write at the same position
         * shifts every later field, for example an Int read where a String was written. For the
         * nullable Boolean and Int fields, the first int is the presence flag and the second int
         * is read only when that flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = MatchAction(
            parcel.readInt(), // actionXp
            parcel.readString(), // arg1
            parcel.readString(), // arg2
            parcel.readString(), // arg3
            parcel.readString(), // arg4
            parcel.readLong(), // attemptCount
            parcel.readString(), // createdDate
            parcel.readInt(), // eventId
            parcel.readString(), // eventCode
            parcel.readInt(), // groupId
            if (parcel.readInt() == 0) null else parcel.readInt() != 0, // highlight
            parcel.readLong(), // id
            parcel.readString(), // lastAttemptErrorMessage
            parcel.readString(), // lastAttemptTime
            parcel.readInt(), // liveEventTypeId
            parcel.readLong(), // matchId
            if (parcel.readInt() == 0) null else parcel.readInt(), // matchTime
            parcel.readString(), // nextAttemptTime
            parcel.readInt(), // playerXp
            parcel.readString(), // scope
            parcel.readDouble(), // score
            parcel.readLong(), // seqId
            parcel.readString(), // status
            parcel.readString(), // homeTeamId
            parcel.readString(), // homeTeamCode
            if (parcel.readInt() == 0) null else parcel.readInt(), // homeTeamGoals
            parcel.readString(), // awayTeamId
            parcel.readString(), // awayTeamCode
            if (parcel.readInt() == 0) null else parcel.readInt(), // awayTeamGoals
            parcel.readLong(), // playerId
            parcel.readString(), // playerName
            parcel.readString(), // playerFirstName
            parcel.readString(), // playerLastName
            parcel.readString(), // playerImage
            parcel.readString(), // playerJerseyNumber
            parcel.readLong(), // playerTeamId
            parcel.readString(), // playerTeamLogo
            parcel.readString(), // homeTeamLogo
            parcel.readString(), // awayTeamLogo
            parcel.readString(), // homeTeamCountryCode
            parcel.readString(), // awayTeamCountryCode
            parcel.readString(), // type
        )

        /**
         * Used by the platform when unparcelling arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<MatchAction>(size)
    }

    /**
     * Returning 0 reports that the flattened contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes each field in exactly the order createFromParcel reads it. The flags argument does
     * not affect what is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionXp) // actionXp
        parcel.writeString(arg1) // arg1
        parcel.writeString(arg2) // arg2
        parcel.writeString(arg3) // arg3
        parcel.writeString(arg4) // arg4
        parcel.writeLong(attemptCount) // attemptCount
        parcel.writeString(createdDate) // createdDate
        parcel.writeInt(eventId) // eventId
        parcel.writeString(eventCode) // eventCode
        parcel.writeInt(groupId) // groupId
        // A null Boolean becomes a single 0. Otherwise a 1 is written, followed by 1 or 0 for the
        // value. For example, true writes 1,1 and false writes 1,0, so the reader can tell false
        // from null.
        if (highlight == null) parcel.writeInt(0) else { // highlight
            parcel.writeInt(1)
            parcel.writeInt(if (highlight) 1 else 0)
        }
        parcel.writeLong(id) // id
        parcel.writeString(lastAttemptErrorMessage) // lastAttemptErrorMessage
        parcel.writeString(lastAttemptTime) // lastAttemptTime
        parcel.writeInt(liveEventTypeId) // liveEventTypeId
        parcel.writeLong(matchId) // matchId
        // The flag 1 comes before the value, so a match time of 0 writes 1,0 and stays distinct
        // from null, which writes a lone 0. For example, 45 writes 1,45 and reads back as 45.
        if (matchTime == null) parcel.writeInt(0) else { // matchTime
            parcel.writeInt(1)
            parcel.writeInt(matchTime)
        }
        parcel.writeString(nextAttemptTime) // nextAttemptTime
        parcel.writeInt(playerXp) // playerXp
        parcel.writeString(scope) // scope
        parcel.writeDouble(score) // score
        parcel.writeLong(seqId) // seqId
        parcel.writeString(status) // status
        parcel.writeString(homeTeamId) // homeTeamId
        parcel.writeString(homeTeamCode) // homeTeamCode
        // This uses the same flag-then-value scheme as matchTime. A score of 0 goals writes 1,0,
        // while an unknown score writes 0.
        if (homeTeamGoals == null) parcel.writeInt(0) else { // homeTeamGoals
            parcel.writeInt(1)
            parcel.writeInt(homeTeamGoals)
        }
        parcel.writeString(awayTeamId) // awayTeamId
        parcel.writeString(awayTeamCode) // awayTeamCode
        if (awayTeamGoals == null) parcel.writeInt(0) else { // awayTeamGoals
            parcel.writeInt(1)
            parcel.writeInt(awayTeamGoals)
        }
        // Non-null Long fields are written directly, with no presence flag.
        parcel.writeLong(playerId) // playerId
        parcel.writeString(playerName) // playerName
        parcel.writeString(playerFirstName) // playerFirstName
        parcel.writeString(playerLastName) // playerLastName
        parcel.writeString(playerImage) // playerImage
        parcel.writeString(playerJerseyNumber) // playerJerseyNumber
        parcel.writeLong(playerTeamId) // playerTeamId
        parcel.writeString(playerTeamLogo) // playerTeamLogo
        parcel.writeString(homeTeamLogo) // homeTeamLogo
        parcel.writeString(awayTeamLogo) // awayTeamLogo
        parcel.writeString(homeTeamCountryCode) // homeTeamCountryCode
        parcel.writeString(awayTeamCountryCode) // awayTeamCountryCode
        parcel.writeString(type) // type
    }

    companion object {
        @JvmField val CREATOR:Parcelable.Creator<MatchAction> = ParcelCreatorMatchAction()
    }
}
