package app.model.item

import android.os.Parcel
import android.os.Parcelable

/**
 * UV map item
 *
 * @property [id] ID
 * @property [name] Nume
 * @property [link] Link
 */
data class UVMap(
    val id: Long,
    val name: String?,
    val link: String?,
) : Parcelable {

    /**
     * Companion parcelable creator
     */
    @Suppress("SpellCheckingInspection")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UVMap> = object: Parcelable.Creator<UVMap> {

            // Reads id, name, link in the order writeToParcel writes them; both strings may come
            // back null.
            override fun createFromParcel(parcel: Parcel): UVMap =
                UVMap(
                    id = parcel.readLong(),
                    name = parcel.readString(),
                    link = parcel.readString(),
                )

            override fun newArray(size: Int): Array<UVMap?> =
                arrayOfNulls(size)

        }
    }

    /**
     * Override display
     *
     * @return [String]
     */
    override fun toString(): String =
        "UVMap(id=$id, name=$name, link=$link)"

    /**
     * Override hashcode
     *
     * @return [Int]
     */
    override fun hashCode(): Int {
        // Combines id, name and link with multiplier 31; null fields add 0.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    /**
     * Override equals
     *
     * @param other [Any]
     * @return [Boolean]
     */
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut, then all three fields must match.
        if (this === other) return true
        if (other !is UVMap) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (link != other.link) return false
        return true
    }

    /**
     * Override describe parcelable contents
     *
     * @return [Int] parcelable contents
     */
    override fun describeContents(): Int = 0

    /**
     * Override write parcelable
     *
     * @param dest [Parcel]
     * @param flags [Int]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match createFromParcel: id, then name, then link.
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(link)
    }

}
