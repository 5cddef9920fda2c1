/*
 * Holds one marketplace listing as an immutable value that Android can pass between components
 * through a Parcel. writeToParcel flattens the fields in constructor order, and
 * MarketplaceItemCreator, reached through CREATOR, rebuilds an item by reading them back in that
 * same order, so the two methods must always change together. equals and hashCode cover every
 * constructor field, so equal items land in the same hash bucket, and toString prints them all.
 */
package app.marketplace

import android.os.Parcel
import android.os.Parcelable

/**
 * Only imageUrl, name, scarcityIconUrl, serialNumber, seriesEditions and videoFilesLink are
 * readable from outside; the other fields show up only through toString, equals, hashCode and the
 * parcel.
 */
class MarketplaceItem(
    private val available: Int,
    private val brandName: String?,
    private val createdDate: String,
    private val creator: String,
    private val description: String?,
    private val flowId: Long,
    val imageUrl: String?,
    private val ipfsCid: String,
    private val itemId: Long,
    private val listingsCount: Int,
    private val minLevelName: String?,
    private val minPrice: Double?,
    val name: String?,
    private val nftStatus: String?,
    private val releaseDate: String?,
    private val saleOfferId: Int,
    val scarcityIconUrl: String?,
    val serialNumber: Int,
    val seriesEditions: Int,
    private val seriesName: String?,
    private val status: String?,
    private val subcategoryCode: String?,
    private val teamName: String?,
    val videoFilesLink: String?
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor or other special object that the Parcelable
     * contract asks to be flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field with the Parcel method matching its type and ignores flags. The parcel
     * carries no field names or tags, so reordering a line or changing a type such as Int to Long
     * breaks createFromParcel, which reads purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(available)
        // writeString accepts null, so nullable strings need no extra flag, unlike minPrice below.
        parcel.writeString(this.brandName)
        parcel.writeString(this.createdDate)
        parcel.writeString(this.creator)
        parcel.writeString(this.description)
        parcel.writeLong(this.flowId)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.ipfsCid)
        parcel.writeLong(this.itemId)
        parcel.writeInt(listingsCount)
        parcel.writeString(minLevelName)
        // A presence flag precedes the optional price
        if (this.minPrice == null) {
            parcel.writeInt(0)
        } else {
            // Example: a minPrice of 12.5 writes the int 1 and then the double 12.5, while null
            // writes only the int 0, so the parcel length differs by one double.
            parcel.writeInt(1)
            parcel.writeDouble(minPrice)
        }
        parcel.writeString(name)
        parcel.writeString(nftStatus)
        parcel.writeString(releaseDate)
        parcel.writeInt(saleOfferId)
        parcel.writeString(scarcityIconUrl)
        parcel.writeInt(serialNumber)
        parcel.writeInt(seriesEditions)
        parcel.writeString(seriesName)
        parcel.writeString(status)
        parcel.writeString(subcategoryCode)
        parcel.writeString(teamName)
        parcel.writeString(videoFilesLink)
    }

    /**
     * Prints all fields, including description and creator, so the whole item appears in any log
     * that prints it.
     */
    override fun toString(): String {
        return "MarketplaceItem(available=" + this.available + ", brandName=" + this.brandName + ", createdDate=" + this.createdDate + ", creator=" + this.creator + ", description=" + this.description + ", flowId=" + this.flowId + ", imageUrl=" + this.imageUrl + ", ipfsCid=" + this.ipfsCid + ", itemId=" + this.itemId + ", listingsCount=" + this.listingsCount + ", minLevelName=" + this.minLevelName + ", minPrice=" + this.minPrice + ", name=" + this.name + ", nftStatus=" + this.nftStatus + ", releaseDate=" + this.releaseDate + ", saleOfferId=" + this.saleOfferId + ", scarcityIconUrl=" + this.scarcityIconUrl + ", serialNumber=" + this.serialNumber + ", seriesEditions=" + this.seriesEditions + ", seriesName=" + this.seriesName + ", status=" + this.status + ", subcategoryCode=" + this.subcategoryCode + ", teamName=" + this.teamName + ", videoFilesLink=" + this.videoFilesLink + ")"
    }

    /**
     * Folds fields in declaration order as result = 31 * result + fieldHash, using 0 for a null
     * field. Example: available 2 gives 2, then a null brandName gives 31 * 2 + 0 = 62, and so on
     * through videoFilesLink, with Int overflow simply wrapping. It uses the same fields as
     * equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = available.hashCode()
        result = 31 * result + (if (this.brandName == null) 0 else brandName.hashCode())
        result = 31 * result + this.createdDate.hashCode()
        result = 31 * result + this.creator.hashCode()
        result = 31 * result + (if (this.description == null) 0 else description.hashCode())
        result = 31 * result + this.flowId.hashCode()
        result = 31 * result + (if (this.imageUrl == null) 0 else imageUrl.hashCode())
        result = 31 * result + this.ipfsCid.hashCode()
        result = 31 * result + this.itemId.hashCode()
        result = 31 * result + this.listingsCount.hashCode()
        result = 31 * result + (if (this.minLevelName == null) 0 else minLevelName.hashCode())
        result = 31 * result + (if (this.minPrice == null) 0 else minPrice.hashCode())
        result = 31 * result + (if (this.name == null) 0 else name.hashCode())
        result = 31 * result + (if (this.nftStatus == null) 0 else nftStatus.hashCode())
        result = 31 * result + (if (this.releaseDate == null) 0 else releaseDate.hashCode())
        result = 31 * result + this.saleOfferId.hashCode()
        result = 31 * result + (if (this.scarcityIconUrl == null) 0 else scarcityIconUrl.hashCode())
        result = 31 * result + this.serialNumber.hashCode()
        result = 31 * result + this.seriesEditions.hashCode()
        result = 31 * result + (if (this.seriesName == null) 0 else seriesName.hashCode())
        result = 31 * result + (if (this.status == null) 0 else status.hashCode())
        result = 31 * result + (if (this.subcategoryCode == null) 0 else subcategoryCode.hashCode())
        result = 31 * result + (if (this.teamName == null) 0 else teamName.hashCode())
        result = 31 * result + (if (this.videoFilesLink == null) 0 else videoFilesLink.hashCode())
        return result
    }

    /**
     * Checks identity first, then the type, then compares fields one by one in declaration order,
     * returning false at the first difference; nullable fields count as equal when both are null.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is MarketplaceItem) {
            return false
        }
        if (this.available != obj.available) {
            return false
        }
        if (this.brandName != obj.brandName) {
            return false
        }
        if (this.createdDate != obj.createdDate) {
            return false
        }
        if (this.creator != obj.creator) {
            return false
        }
        if (this.description != obj.description) {
            return false
        }
        if (this.flowId != obj.flowId) {
            return false
        }
        if (this.imageUrl != obj.imageUrl) {
            return false
        }
        if (this.ipfsCid != obj.ipfsCid) {
            return false
        }
        if (this.itemId != obj.itemId) {
            return false
        }
        if (this.listingsCount != obj.listingsCount) {
            return false
        }
        if (this.minLevelName != obj.minLevelName) {
            return false
        }
        if (this.minPrice != obj.minPrice) {
            return false
        }
        if (this.name != obj.name) {
            return false
        }
        if (this.nftStatus != obj.nftStatus) {
            return false
        }
        if (this.releaseDate != obj.releaseDate) {
            return false
        }
        if (this.saleOfferId != obj.saleOfferId) {
            return false
        }
        if (this.scarcityIconUrl != obj.scarcityIconUrl) {
            return false
        }
        if (this.serialNumber != obj.serialNumber) {
            return false
        }
        if (this.seriesEditions != obj.seriesEditions) {
            return false
        }
        if (this.seriesName != obj.seriesName) {
            return false
        }
        if (this.status != obj.status) {
            return false
        }
        if (this.subcategoryCode != obj.subcategoryCode) {
            return false
        }
        if (this.teamName != obj.teamName) {
            return false
        }
        return if (this.videoFilesLink != obj.videoFilesLink) {
            false
        } else true
    }

    /**
     * Rebuilds a MarketplaceItem from a Parcel written by writeToParcel; the Parcel must be
     * positioned at the start of that data.
     */
    class MarketplaceItemCreator : Parcelable.Creator<MarketplaceItem> {
        override fun createFromParcel(parcel: Parcel): MarketplaceItem {
            // Stays null unless the presence flag read below is nonzero.
            var minPrice: Double? = null
            val available = parcel.readInt()
            val brandName = parcel.readString()
            // A null here throws NullPointerException through !!; writeToParcel writes these three
            // fields from non-null properties.
            val createdDate = parcel.readString()!!
            val creator = parcel.readString()!!
            val description = parcel.readString()
            val flowId = parcel.readLong()
            val imageUrl = parcel.readString()
            val ipfsCid = parcel.readString()!!
            val itemId = parcel.readLong()
            val listingsCount = parcel.readInt()
            val minLevelName = parcel.readString()
            // Any nonzero flag counts as present, which matches the 1 written for a non-null
            // minPrice.
            if (parcel.readInt() != 0) {
                minPrice = parcel.readDouble()
            }
            // The last twelve fields are read inside the argument list. Kotlin evaluates arguments
            // left to right, so the reads follow the write order from name through videoFilesLink.
            // Reordering these arguments would put values into the wrong fields or misread the
            // types.
            return MarketplaceItem(
                 available,
                 brandName,
                 createdDate,
                 creator,
                 description,
                 flowId,
                 imageUrl,
                 ipfsCid,
                 itemId,
                 listingsCount,
                 minLevelName,
                 minPrice,
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readInt(),
                 parcel.readString(),
                 parcel.readInt(),
                 parcel.readInt(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, which Parcel fills when reading
         * arrays of items.
         */
        override fun newArray(size: Int): Array<MarketplaceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceItem> = MarketplaceItemCreator()
    }
}
