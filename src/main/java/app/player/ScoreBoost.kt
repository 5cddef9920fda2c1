/*
 * Describes one player's score boost (scarcity name, colour hex code, optional background,
 * percentage and multiplier) and makes it Parcelable so Android can pass it between components.
 * writeToParcel and createFromParcel must stay in the same field order.
 */
package app.player

import android.os.Parcel
import android.os.Parcelable

data class ScoreBoost(val playerId:Long,
                      val scarcityName:String,
                      val hexCode:String,
                      val backgroundUrl:String?,
                      val scorePercentage:Int,
                      val scoreMultiplier:Double) : Parcelable
{

    // Zero marks that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in constructor order, and createFromParcel reads them back in that exact
    // sequence.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(playerId)
        out.writeString(scarcityName)
        out.writeString(hexCode)
        out.writeString(backgroundUrl)
        out.writeInt(scorePercentage)
        out.writeDouble(scoreMultiplier)
    }

    companion object CREATOR : Parcelable.Creator<ScoreBoost> {
        /**
         * The non-null assertions throw if scarcityName or hexCode was written as null;
         * backgroundUrl may stay null.
         */
        override fun createFromParcel(parcel: Parcel): ScoreBoost {
                return ScoreBoost(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble())
                }

        /**
         * Parcel uses this to allocate arrays of the given size when unmarshalling.
         */
        override fun newArray(size: Int): Array<ScoreBoost?> {
                return arrayOfNulls(size)
            }
    }
}
