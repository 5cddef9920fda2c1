/*
 * Describes one drop as parsed from JSON, with Gson's SerializedName mapping snake_case keys onto
 * fields, and carries it between Android components as a Parcelable. Besides counts and a start
 * time, it nests DisplayUrls, Links, DropDetails and PaymentPlatform values, each parcelled inline
 * through its own writeToParcel and CREATOR. The Parcel constructor and writeToParcel form one
 * fixed layout, so a field added, removed or reordered in one must change in the other at the same
 * position. findDropStatus maps the raw status code to DropStatus, and getTimeLeft counts down to
 * timeStart.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.max
import com.google.gson.annotations.SerializedName

data class Drop(
    val id: Long,
    val title: String?,
    val description: String?,
    val total: Int,
    val sold: Int,
    val creator: String?,
    @SerializedName("series_name")
    val seriesName: String?,
    val status: Int?,
    @SerializedName("drop_type")
    val dropType: Int?,
    @SerializedName("sale_enabled")
    val sealEnabled: Boolean,
    @SerializedName("time_start")
    val timeStart: Long,
    @SerializedName("max_items")
    val maxItems: Int?,
    @SerializedName("display_urls")
    val displayUrls: List<DisplayUrls>?,
    val links: List<Links>?,
    @SerializedName("drop_details")
    val dropDetails: DropDetails?,
    @SerializedName("payment_platform")
    val paymentPlatform: List<PaymentPlatform>?,
) : Parcelable {
    /**
     * Returns the first DropStatus whose value equals status, or null when none matches, so an
     * unknown code does not throw.
     */
    fun findDropStatus(): DropStatus? {
        for (status in DropStatus.values()) {
            if (status.value == this.status) {
                return status
            }
        }
        return null
    }

    /**
     * Gives the milliseconds until timeStart, clamped at zero. With timeStart 5000 ms ahead of the
     * clock it returns 5000, and once the start has passed it returns 0 instead of a negative
     * value.
     */
    fun getTimeLeft(): Long {
        return max(timeStart - System.currentTimeMillis(), 0L)
    }

    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DisplayUrls.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Links.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else DropDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PaymentPlatform.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Nullable Ints, lists
     * and dropDetails each get a 0 or 1 flag first, and lists then write their size before their
     * items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(total)
        parcel.writeInt(sold)
        parcel.writeString(creator)
        parcel.writeString(seriesName)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (dropType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dropType)
        }
        // The Boolean goes out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (sealEnabled) 1 else 0)
        parcel.writeLong(timeStart)
        if (maxItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxItems)
        }
        if (displayUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayUrls.size)
            for (item in displayUrls) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (item in links) {
                item.writeToParcel(parcel, flags)
            }
        }
        // DropDetails is written inline with no length prefix, so its reader must consume exactly
        // what its writer produced, or paymentPlatform and everything after it shifts.
        if (dropDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dropDetails.writeToParcel(parcel, flags)
        }
        if (paymentPlatform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentPlatform.size)
            for (item in paymentPlatform) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Drop> {
            override fun createFromParcel(parcel: Parcel): Drop {
                return Drop(parcel)
            }

            override fun newArray(size: Int): Array<Drop?> {
                return arrayOfNulls(size)
            }
        }
    }
}
