/*
 * Holds display data for one NFT in a bag burn and carries it across Android components as a
 * Parcelable. writeToParcel emits eight strings and then an optional Scarcity, and NftInfoCreator
 * reads them back in exactly that order, so the two must change together. equals and hashCode
 * cover all nine fields, the private teamIcon and position included, so two instances are equal
 * only when every field matches.
 */
package app.burn

import android.os.Parcel
import android.os.Parcelable

class BagBurnNftInfo(
    val title: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    private val teamIcon: String?,
    private val position: String?,
    val serialNumber: String?,
    val seriesName: String?,
    val seriesEditions: String?,
    val scarcity: Scarcity?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagBurnNftInfo> =
            NftInfoCreator()
    }

    class NftInfoCreator : Parcelable.Creator<BagBurnNftInfo> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read here takes the next
         * value in write order; reordering the arguments or the writes shifts every later read.
         */
        override fun createFromParcel(source: android.os.Parcel) = BagBurnNftInfo(
            source.readString(), // title
            source.readString(), // imageUrl
            source.readString(), // videoUrl
            source.readString(), // teamIcon
            source.readString(), // position
            source.readString(), // serialNumber
            source.readString(), // seriesName
            source.readString(), // seriesEditions
            if (source.readInt() == 0) null else Scarcity.CREATOR.createFromParcel(source) // scarcity
        )
        override fun newArray(size: Int): Array<out BagBurnNftInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BagBurnNftInfo(title=$title, imageUrl=$imageUrl, videoUrl=$videoUrl, teamIcon=$teamIcon, position=$position, serialNumber=$serialNumber, seriesName=$seriesName, seriesEditions=$seriesEditions, scarcity=$scarcity)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagBurnNftInfo) return false

        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (teamIcon != other.teamIcon) return false
        if (position != other.position) return false
        if (serialNumber != other.serialNumber) return false
        if (seriesName != other.seriesName) return false
        if (seriesEditions != other.seriesEditions) return false
        if (scarcity != other.scarcity) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 and each step multiplies by 31, so an instance with every field null
        // hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (teamIcon?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + (seriesEditions?.hashCode() ?: 0)
        result = 31 * result + (scarcity?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(imageUrl)
        writeString(videoUrl)
        writeString(teamIcon)
        writeString(position)
        writeString(serialNumber)
        writeString(seriesName)
        writeString(seriesEditions)
        // A flag of 0 or 1 comes before the Scarcity payload, and the reader checks this int
        // before asking Scarcity's creator to read anything.
        if (scarcity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            scarcity.writeToParcel(this, flags)
        }
    }
}
