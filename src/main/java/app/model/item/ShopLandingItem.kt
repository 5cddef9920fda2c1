/*
 * Holds one shop landing entry (id, texts, media strings, a nested tag list, a mode and an item
 * count) as an immutable value that Android can pass between components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order: id, five
 * strings, the tag count, each tag through ShopItemTag's own parcel code, then mode and
 * numberOfItems. equals and hashCode cover all nine fields, so a copy rebuilt from a parcel
 * compares equal to the item that was written.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

class ShopLandingItem constructor(
    val id: Long,
    val title: String?,
    val curator: String?,
    val logo: String?,
    val logoMP4: String?,
    private val status: String?,
    val tags: ArrayList<ShopItemTag>,
    val mode: String?,
    val numberOfItems: Int
) : Parcelable {

    /**
     * Value equality over every field, including the private status; tags are compared as lists,
     * so the same tags in a different order make two items unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ShopLandingItem) return false

        val that = o as ShopLandingItem?

        if (id != that!!.id) return false
        if (title != that.title) return false
        if (curator != that.curator) return false
        if (logo != that.logo) return false
        if (logoMP4 != that.logoMP4) return false
        if (status != that.status) return false
        if (tags != that.tags) return false
        return if (mode != that.mode) false else numberOfItems == that.numberOfItems
    }

    /**
     * Uses the 31-multiplier scheme with null strings counting as 0, so items that are equal
     * always hash alike; for example, id 1 with a null title gives 31 * 1 + 0 = 31 after the
     * second step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (title != null) title.hashCode() else 0)
        result = 31 * result + (if (curator != null) curator.hashCode() else 0)
        result = 31 * result + (if (logo != null) logo.hashCode() else 0)
        result = 31 * result + (if (logoMP4 != null) logoMP4.hashCode() else 0)
        result = 31 * result + (if (status != null) status.hashCode() else 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + (if (mode != null) mode.hashCode() else 0)
        result = 31 * result + numberOfItems.hashCode()
        return result
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShopLandingItem> =
            object : Parcelable.Creator<ShopLandingItem> {
                override fun createFromParcel(source: Parcel): ShopLandingItem {
                    val id = source.readLong()
                    val title = source.readString()
                    val curator = source.readString()
                    val logo = source.readString()
                    val logoMP4 = source.readString()
                    val status = source.readString()
                    // tag count followed by each tag
                    val tagCount = source.readInt()
                    // The count comes from tags.size in writeToParcel, so for parcels this class
                    // wrote it is never negative and the list is sized exactly.
                    val tags = ArrayList<ShopItemTag>(tagCount)
                    for (i in 0 until tagCount) {
                        // Each tag reads its own fields from the same parcel, so ShopItemTag's
                        // reader must consume exactly what its writer produced, or mode and
                        // numberOfItems below are read from the wrong position.
                        tags.add(ShopItemTag.CREATOR.createFromParcel(source))
                    }
                    val mode = source.readString()
                    val numberOfItems = source.readInt()
                    val shopLandingItem = ShopLandingItem(
                        id, title, curator,
                        logo, logoMP4,
                        status,
                        tags, mode, numberOfItems
                    )
                    return shopLandingItem
                }

                override fun newArray(size: Int): Array<ShopLandingItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Parcel data has no field names, so this order must match createFromParcel step by step;
     * adding, removing or reordering a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(curator)
        dest.writeString(logo)
        dest.writeString(logoMP4)
        dest.writeString(status)
        // The size goes before the elements so the reader knows how many tags to read back.
        dest.writeInt(tags.size)
        val tags_pp: Iterator<ShopItemTag?> = tags.iterator()
        while (tags_pp.hasNext()) {
            tags_pp.next()!!.writeToParcel(dest, flags)
        }
        dest.writeString(mode)
        dest.writeInt(numberOfItems)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output includes the private status and the full tag list, so logs show more than the
     * public properties.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()

        sb.append("ShopLandingItem(id=").append(id).append(", title=").append(title)
            .append(", curator=").append(curator).append(", logo=").append(
            logo
        )
            .append(", logoMP4=").append(logoMP4).append(", status=").append(status)
            .append(", tags=").append(tags).append(", mode=").append(mode)
            .append(", numberOfItems=")
            .append(numberOfItems).append(")")
        return sb.toString()
    }

}
