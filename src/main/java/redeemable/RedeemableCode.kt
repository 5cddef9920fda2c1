/*
 * Holds one redeemable code with its usage counts, provider details and validity window, and
 * implements Parcelable so it can be passed between Android components through a Parcel.
 */
package redeemable

import android.os.Parcel
import android.os.Parcelable

data class RedeemableCode(
    val code: String,
    val currentUsage: Int,
    val description: String,
    val maxUsage: Int,
    val previewUrl: String?,
    val provider: String?,
    val providerLogoUrl: String?,
    val providerUrl: String?,
    val status: String,
    val validFrom: String?,
    val validTo: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, asserting code, description and
     * status non-null with !!; reordering either side misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(currentUsage)
        out.writeString(description)
        out.writeInt(maxUsage)
        out.writeString(previewUrl)
        out.writeString(provider)
        out.writeString(providerLogoUrl)
        out.writeString(providerUrl)
        out.writeString(status)
        out.writeString(validFrom)
        out.writeString(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android recreates instances through this CREATOR; newArray returns a sized array of nulls
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<RedeemableCode> {
        override fun createFromParcel(parcel: Parcel): RedeemableCode {
            return RedeemableCode(parcel)
        }

        override fun newArray(size: Int): Array<RedeemableCode?> {
            return arrayOfNulls(size)
        }
    }
}
