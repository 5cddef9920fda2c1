/*
 * Holds one numbered series entry as an immutable value of six longs and three nullable strings
 * that can travel through an Android Parcel. writeToParcel writes the fields in constructor order,
 * and CREATOR rebuilds the object by reading them back in that same order straight into the
 * constructor. equals, hashCode and toString all use every field, including the private ones, so
 * two instances are equal only when all nine values match.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

class ShopNftSeries constructor(
    val id: Long,
    private val flowId: Long,
    private val title: String?,
    private val url: String?,
    private val creator: String?,
    private val seriesId: Long,
    val itemId: Long,
    private val tfcUserId: Long,
    val serialNumber: Long
) : Parcelable {

    /**
     * Every field takes part, so two entries with the same id but different serialNumber, url or
     * any other value are not equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ShopNftSeries) return false

        val that = o as ShopNftSeries?

        if (id != that!!.id) return false
        if (flowId != that.flowId) return false
        if (title != that.title) return false
        if (url != that.url) return false
        if (creator != that.creator) return false
        if (seriesId != that.seriesId) return false
        if (itemId != that.itemId) return false
        if (tfcUserId != that.tfcUserId) return false
        return if (serialNumber != that.serialNumber) false else true
    }

    /**
     * Long.hashCode folds the high and low 32 bits together; for example, id 5 gives 5, and flowId
     * 0 then gives 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + flowId.hashCode()
        result = 31 * result + (if (title != null) title.hashCode() else 0)
        result = 31 * result + (if (url != null) url.hashCode() else 0)
        result = 31 * result + (if (creator != null) creator.hashCode() else 0)
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + tfcUserId.hashCode()
        result = 31 * result + serialNumber.hashCode()
        return result
    }

    /**
     * Lists all nine fields, the private ones included, for logging and debugging.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()

        sb.append("ShopNftSeries(id=").append(id)
            .append(", flowId=").append(flowId)
            .append(", title=").append(title)
            .append(", url=").append(url)
            .append(", creator=").append(creator)
            .append(", seriesId=").append(seriesId)
            .append(", itemId=").append(itemId)
            .append(", tfcUserId=").append(tfcUserId)
            .append(", serialNumber=").append(serialNumber)
            .append(")")
        return sb.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence is long, long, three strings, then four longs; createFromParcel reads the same
     * sequence, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(flowId)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(creator)
        dest.writeLong(seriesId)
        dest.writeLong(itemId)
        dest.writeLong(tfcUserId)
        dest.writeLong(serialNumber)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShopNftSeries> =
            object : Parcelable.Creator<ShopNftSeries> {
                override fun createFromParcel(source: Parcel): ShopNftSeries {
                    // Kotlin evaluates arguments left to right, so each read lines up with the
                    // constructor position written in that slot; swapping two arguments of the
                    // same type would silently exchange their values.
                    return ShopNftSeries(
                        source.readLong(), source.readLong(),
                        source.readString(), source.readString(), source.readString(),
                        source.readLong(), source.readLong(), source.readLong(), source.readLong()
                    )
                }

                // The array is filled with nulls; Android fills it when reading a typed array.
                override fun newArray(size: Int): Array<ShopNftSeries?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
