/*
 * Holds one player availability status for a competition and makes it Parcelable. writeToParcel
 * flattens the fields in declaration order, and CREATOR.createFromParcel rebuilds them by reading
 * in that same order, so the two must always change together. Strings that are non-null in the
 * constructor are read back with !!, so a parcel holding null in one of those positions throws
 * instead of building an object.
 */
package app.player2

import android.os.Parcel
import android.os.Parcelable

data class PlayerStatus(
    private val id: Long,
    private val date: String,
    val status: String,
    val statusTitle: String?,
    private val returnRound: Int?,
    val chanceOfAvailability: Int?,
    private val statusLink: String?,
    val statusInfo: String?,
    private val competitionId: Long,
    private val competitionName: String?,
    private val playerId: Long,
    val createdBy: String,
    val createdDate: String,
    private val lastModifiedBy: String,
    private val lastModifiedDate: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerStatus> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each read consumes the next slot in the parcel, so the argument order here
                // mirrors writeToParcel field by field; for the nullable ints a flag of 0 yields
                // null with no value read, while a flag of 1 makes the following readInt the
                // value, e.g. flag 1 then 3 gives returnRound 3.
                PlayerStatus(
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readLong(),
                    readString(),
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PlayerStatus>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(date)
            writeString(status)
            writeString(statusTitle)
            // Nullable ints are written as a presence flag followed by the value
            if (returnRound == null) writeInt(0) else { writeInt(1); writeInt(returnRound) }
            if (chanceOfAvailability == null) writeInt(0) else { writeInt(1); writeInt(chanceOfAvailability) }
            writeString(statusLink)
            writeString(statusInfo)
            writeLong(competitionId)
            writeString(competitionName)
            writeLong(playerId)
            writeString(createdBy)
            writeString(createdDate)
            writeString(lastModifiedBy)
            writeString(lastModifiedDate)
        }
    }

    /** The date the status applies from. */
    fun date(): String = date

    /** The competition the status is about. */
    fun detail(): String? = competitionName
}
