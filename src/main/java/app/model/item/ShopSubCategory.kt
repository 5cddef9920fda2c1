/*
 * Holds one shop subcategory (id, name, a status, a z-index kept as a string, the parent category
 * id and a deselectable flag) as an immutable value that can move through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel use the same field order, and the boolean is carried
 * as an int because it is written with writeInt. equals and hashCode cover all six fields.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable

class ShopSubCategory constructor(
    val id: Long,
    val name: String?,
    private val status: String?,
    private val zIndex: String?,
    private val parentCategoryId: Long,
    val deselectable: Boolean
) : Parcelable {

    /**
     * Compares all six fields; zIndex is compared as text, so values such as "1" and "01" are
     * different.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ShopSubCategory) return false

        val that = o as ShopSubCategory?

        if (id != that!!.id) return false
        if (name != that.name) return false
        if (status != that.status) return false
        if (zIndex != that.zIndex) return false
        if (parentCategoryId != that.parentCategoryId) return false
        return if (deselectable != that.deselectable) false else true
    }

    /**
     * The boolean adds 1 or 0; for example, with every other field 0 or null, a true flag makes
     * the hash 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (name != null) name.hashCode() else 0)
        result = 31 * result + (if (status != null) status.hashCode() else 0)
        result = 31 * result + (if (zIndex != null) zIndex.hashCode() else 0)
        result = 31 * result + parentCategoryId.hashCode()
        result = 31 * result + if (deselectable) 1 else 0
        return result
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()

        sb.append("ShopSubCategory(id=").append(id)
            .append(", name=").append(name)
            .append(", status=").append(status)
            .append(", zIndex=").append(zIndex)
            .append(", parentCategoryId=").append(parentCategoryId)
            .append(", deselectable=").append(deselectable)
            .append(")")
        return sb.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag is written as 1 or 0 and is the last value, after the long parentCategoryId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(zIndex)
        dest.writeLong(parentCategoryId)
        dest.writeInt(if (deselectable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShopSubCategory> =
            object : Parcelable.Creator<ShopSubCategory> {
                override fun createFromParcel(source: Parcel): ShopSubCategory {
                    // Any nonzero int reads back as true, so a written 1 restores deselectable =
                    // true; the reads run left to right in constructor order.
                    return ShopSubCategory(
                        source.readLong(), source.readString(),
                        source.readString(), source.readString(),
                        source.readLong(), source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ShopSubCategory?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
