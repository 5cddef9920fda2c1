/*
 * Holds a bag's item count and optional per-scarcity breakdown, read from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order, and CREATOR sends unparcelling
 * back to that constructor.
 */
package app.drop

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class Bag(
    @SerializedName("nfts_per_bag")
    val nftsPerBag: Int,
    @SerializedName("scarcity_per_bag")
    val scarcityPerBag: List<ScarcityPerBag>?
) : Parcelable {

    // A list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<ScarcityPerBag>().createFromParcel(parcel) }
    ) {
    }

    /**
     * Writes nftsPerBag, then 0 for a null list, or else 1, the size and each item. An empty list
     * still writes 1 and size 0, so it comes back empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nftsPerBag)
        if (scarcityPerBag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scarcityPerBag.size)
            for (item in scarcityPerBag) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bag> {
            override fun createFromParcel(parcel: Parcel): Bag {
                return Bag(parcel)
            }

            override fun newArray(size: Int): Array<Bag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
